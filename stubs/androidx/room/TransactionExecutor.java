// Stand-in for androidx.room's TransactionExecutor: runs its queued commands one at a time on its executor.
package androidx.room;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class TransactionExecutor {

    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();

    private final Executor executor;

    public TransactionExecutor(Executor executor) {
        this.executor = executor;
    }

    public void scheduleNext() {
        Runnable next = tasks.poll();
        if (next != null) {
            executor.execute(next);
        }
    }
}
