/*
 * Per-format settings: the ad list, which GamLoader sorts in place and keeps only when non-empty,
 * and the cap on active ads enforced by tryLoadAd.
 */
package ads.loader;

import java.util.ArrayList;

public final class FormatConfig {
    public final ArrayList ads;
    public final io.bidmachine.AdsFormat format;
    /**
     * tryLoadAd refuses to schedule once the number of active ads for this format reaches this
     * value.
     */
    public final int limit;

    public FormatConfig(io.bidmachine.AdsFormat format, ArrayList list, int limit) {
        this.format = format;
        this.limit = limit;
        this.ads = list;
    }
}
