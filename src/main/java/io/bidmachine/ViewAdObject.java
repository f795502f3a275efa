/*
 * Keeps per-ad flags that record whether its view was shown and whether it got an impression.
 */
package io.bidmachine;

public class ViewAdObject {
    public final ProcessCallback processCallback = new ProcessCallback();

    public static class ProcessCallback {
        public boolean shown;
        public boolean impression;

        /**
         * Returns true only on the first call; every later call finds shown already set and
         * returns false.
         */
        public boolean processVisibilityTrackerShown() {
            boolean first = !shown;
            shown = true;
            return first;
        }

        public void processVisibilityTrackerImpression() {
            impression = true;
        }
    }
}
