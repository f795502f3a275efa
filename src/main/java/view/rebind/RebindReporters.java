/*
 * Static hooks for rebind lifecycle events and unsupported elements, each taking the reporter;
 * every method body is empty, so calling any of them has no effect.
 */
package view.rebind;

import com.yandex.div.core.view2.reuse.ComplexRebindReporter;
import com.yandex.div.core.view2.reuse.RebindTask;

public abstract class RebindReporters {
    public static void onRebindStarted(ComplexRebindReporter reporter) {
    }

    public static void onRebindCompleted(ComplexRebindReporter reporter) {
    }

    public static void onRebindSkipped(ComplexRebindReporter reporter) {
    }

    public static void onRebindRetried(ComplexRebindReporter reporter) {
    }

    public static void onRebindCancelled(ComplexRebindReporter reporter) {
    }

    public static void reportUnsupportedElement(ComplexRebindReporter reporter, RebindTask.UnsupportedElementException exception) {
    }
}
