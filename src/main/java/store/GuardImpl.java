/*
 * Runs each task while holding this guard's monitor, so tasks passed through one guard never run
 * at the same time.
 */
package store;

public final class GuardImpl implements sync.Guard {
    public final synchronized void runLocked(Runnable task) {
        task.run();
    }
}
