/*
 * Supplies an Executor and receives broadcasts along with their Context.
 */
package base;

import android.content.Context;

import java.util.concurrent.Executor;

public interface ExecutorHolder {
    Executor getExecutor();

    void onBroadcast(Context context);
}
