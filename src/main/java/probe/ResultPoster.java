/*
 * Queues a task on the main-thread handler through support.Tasks.
 */
package probe;

public final class ResultPoster {
    public static void post(Runnable task) {
        support.Tasks.post(task);
    }
}
