// Stands in for androidx.transition's Transition.
package androidx.transition;

public class Transition {
    public boolean cancelled;

    public void cancel() {
        this.cancelled = true;
    }
}
