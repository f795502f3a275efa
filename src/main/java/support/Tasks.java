/*
 * Queues a task on the main-thread handler, where it runs later.
 */
package support;

public final class Tasks {
    public static void post(Runnable task) {
        core.Threads.mainHandler.post(task);
    }
}
