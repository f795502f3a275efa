/*
 * Records in a public flag whether performShow has run, beside its external listener.
 */
package io.bidmachine;

public class AdView {
    public AdListener<AdView> externalListener;
    public boolean shown;

    public void performShow() {
        shown = true;
    }
}
