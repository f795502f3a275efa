/*
 * Runs one action, chosen by an index, against a target object.
 */
package runnables;

import player.PlaybackHandlerOwner;

public final class IndexedRunnable implements Runnable {
    public final Object target;
    public final int index;

    public IndexedRunnable(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void run() {
        // Only index 25 does anything: it calls onBroadcast on a target that must be a
        // PlaybackHandlerOwner. Any other index returns with no effect.
        switch (index) {
            case 25:
                ((PlaybackHandlerOwner) target).onBroadcast();
                break;
        }
    }
}
