/*
 * Hands each task to the shared background executor kept statically in ExecutorHolder.
 */
package util;

import network.ExecutorHolder;

public final class BackgroundExecutor {

    public static void execute(Runnable task) {
        ExecutorHolder.backgroundExecutor.execute(task);
    }
}
