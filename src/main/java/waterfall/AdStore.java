/*
 * Caches InternalAds per ad format, and the first ad in a format's list is the one returned as its
 * placement.
 */
package waterfall;

import io.bidmachine.AdsFormat;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdStore {

    public final Map<AdsFormat, List<InternalAd>> cached = new HashMap<>();

    public InternalAd getPlacement(AdsFormat format) {
        // A format with no entry counts as an empty list, so the result is null rather than an
        // exception.
        List<InternalAd> ads = cached.getOrDefault(format, List.of());
        return ads.isEmpty() ? null : ads.get(0);
    }

    public int cachedCount(AdsFormat format) {
        return cached.getOrDefault(format, List.of()).size();
    }
}
