/*
 * Pairs a mutable impressionTracked flag with a ProcessCallback fixed at construction. The
 * callback answers a boolean shown check and receives impression notices.
 */
package visibility;

public class VisibilityTrackerView {
    public boolean impressionTracked;
    private final ProcessCallback processCallback;

    public VisibilityTrackerView(ProcessCallback processCallback) {
        this.processCallback = processCallback;
    }

    public ProcessCallback getProcessCallback() {
        return this.processCallback;
    }

    public interface ProcessCallback {
        boolean processVisibilityTrackerShown();

        void processVisibilityTrackerImpression();
    }
}
