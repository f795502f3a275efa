// Stands in for the Amazon APS SDK's async helper.
package com.amazon.aps.shared.util;

public final class ApsAsyncUtil {
    public interface ApsReturnRunnable {
        Object run();
    }

    public interface ApsExecutionListener {
        void onExecutionComplete(ApsResult result, Object value);
    }

    public static void a(ApsExecutionListener listener, ApsResult result, Object value) {
        listener.onExecutionComplete(result, value);
    }
}
