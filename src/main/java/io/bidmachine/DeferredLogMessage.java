/*
 * Wraps a value as a log message whose text is "Cache response " followed by the value's string
 * form.
 */
package io.bidmachine;

public class DeferredLogMessage {
    public final Object value;

    public DeferredLogMessage(Object value, int kind) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "Cache response " + value;
    }
}
