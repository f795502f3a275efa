/*
 * Registry and load trigger for a single network's ads. It keeps a list of active AdInstance
 * objects and a weak map from NetworkAdUnit to AdInstance, each behind its own lock. tryLoadAd
 * compares the active count of a format against its FormatConfig limit and hands a PreloadRequest
 * to the shared PreloadScheduler. AdInstance calls back into removeAd and removeUnitsFor when it
 * is disposed, closed or expired, and calls tryLoadAd after expiry. Methods that need both locks
 * take activeLock first and then unitLock; keep that order in new code to avoid deadlock.
 */
package ads.loader;

import compat.VersionEntry;

import ordering.IndexedComparator;

import preload.PreloadRequest;

import android.content.Context;

import io.bidmachine.AdsFormat;
import io.bidmachine.NetworkAdUnit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class GamLoader {
    /**
     * Keyed by each FormatConfig's own format field rather than by the key it had in the
     * constructor's map; formats with no config or an empty ad list are absent.
     */
    public final HashMap formatConfigs;
    public final String networkId;
    public final Context context;
    public final long expirationMillis;
    /**
     * Fixed to "GAM"; AdInstance appends "Ad" to build its log tag.
     */
    public final String networkName;
    public final PreloadScheduler scheduler;

    public final diagnostics.Tag logger = new diagnostics.Tag("GAMLoader");
    public final VersionEntry config;

    /**
     * Guarded by activeLock.
     */
    public final ArrayList activeAds = new ArrayList();
    /**
     * Guarded by unitLock. The keys are held weakly, so a mapping disappears once its
     * NetworkAdUnit is otherwise unreachable, even without removeAdUnit.
     */
    public final WeakHashMap adsByUnit = new WeakHashMap();
    public final Object activeLock = new Object();
    public final Object unitLock = new Object();

    /**
     * Iterates AdsFormat.values() and looks up each format in configs, so keys of other types in
     * that map are never read. Each kept list is sorted in place with IndexedComparator(26), which
     * mutates the caller's FormatConfig.
     */
    public GamLoader(Context context, VersionEntry config, HashMap configs, String networkId, long expirationMillis) {
        this.context = context;
        this.config = config;
        this.networkName = "GAM";
        this.formatConfigs = new HashMap();
        this.networkId = networkId;
        this.expirationMillis = expirationMillis;
        this.scheduler = new PreloadScheduler();
        for (AdsFormat adsFormat : AdsFormat.values()) {
            FormatConfig formatConfig = (FormatConfig) configs.get(adsFormat);
            if (formatConfig != null && !formatConfig.ads.isEmpty()) {
                Collections.sort(formatConfig.ads, new IndexedComparator(26));
                this.formatConfigs.put(formatConfig.format, formatConfig);
            }
        }
    }

    /**
     * Returns the first active ad with a matching adUnitId that is not yet mapped to a network
     * unit, or null. It calls isMappedToUnit while holding activeLock, which keeps the
     * activeLock-then-unitLock order.
     */
    public final AdInstance findActiveAd(String adUnitId) {
        synchronized (this.activeLock) {
            for (AdInstance adInstance : (ArrayList<AdInstance>) this.activeAds) {
                if (adInstance.adConfig.adUnitId.equals(adUnitId) && !isMappedToUnit(adInstance)) {
                    return adInstance;
                }
            }
            return null;
        }
    }

    public final AdInstance getAdForUnit(NetworkAdUnit networkAdUnit) {
        AdInstance adInstance;
        synchronized (this.unitLock) {
            adInstance = (AdInstance) this.adsByUnit.get(networkAdUnit);
        }
        return adInstance;
    }

    /**
     * containsValue scans the whole map, so the cost grows with the number of mapped units.
     */
    public final boolean isMappedToUnit(AdInstance adInstance) {
        boolean mapped;
        synchronized (this.unitLock) {
            mapped = this.adsByUnit.containsValue(adInstance);
        }
        return mapped;
    }

    /**
     * Returns false when the format has no config or the cap is reached. Otherwise it returns true
     * after handing the request over, even if the scheduler drops it because a preload for the
     * format is already pending.
     */
    public final boolean tryLoadAd(AdsFormat adsFormat) {
        FormatConfig formatConfig = (FormatConfig) this.formatConfigs.get(adsFormat);
        if (formatConfig == null) {
            return false;
        }
        int count = 0;
        synchronized (this.activeLock) {
            Iterator it = this.activeAds.iterator();
            while (it.hasNext()) {
                if (((AdInstance) it.next()).format == formatConfig.format) {
                    count++;
                }
            }
        }
        // For example, with limit 2 and two active ads of this format, count is 2, so nothing is
        // scheduled; with one active ad the preload goes ahead.
        if (count >= formatConfig.limit) {
            return false;
        }
        PreloadScheduler.schedule(this.scheduler, adsFormat, new PreloadRequest(this, formatConfig));
        return true;
    }

    /**
     * Unit mappings are cleared even when the ad was not in the active list; the log line is
     * written only when it actually was.
     */
    public final void removeAd(AdInstance adInstance) {
        synchronized (this.activeLock) {
            if (this.activeAds.remove(adInstance)) {
                support.Log.debug(this.logger, new AdMessage(adInstance, 0));
            }
            removeUnitsFor(adInstance);
        }
    }

    public final void putAd(NetworkAdUnit networkAdUnit, AdInstance adInstance) {
        synchronized (this.unitLock) {
            support.Log.debug(this.logger,
                    new Dispatcher(0, networkAdUnit, adInstance));
            this.adsByUnit.put(networkAdUnit, adInstance);
        }
    }

    /**
     * Collects the matching keys first and removes them afterwards, because removing from the map
     * while iterating its entrySet would throw ConcurrentModificationException.
     */
    public final void removeUnitsFor(AdInstance adInstance) {
        synchronized (this.unitLock) {
            ArrayList units = new ArrayList();
            for (Map.Entry entry : (Set<Map.Entry>) this.adsByUnit.entrySet()) {
                if (((AdInstance) entry.getValue()).equals(adInstance)) {
                    units.add((NetworkAdUnit) entry.getKey());
                }
            }
            Iterator it = units.iterator();
            while (it.hasNext()) {
                // removeAdUnit takes unitLock again; Java monitors are reentrant, so this does not
                // block.
                removeAdUnit((NetworkAdUnit) it.next());
            }
        }
    }

    public final void removeAdUnit(NetworkAdUnit networkAdUnit) {
        synchronized (this.unitLock) {
            support.Log.debug(this.logger, new UnitMessage(networkAdUnit, 0));
            this.adsByUnit.remove(networkAdUnit);
        }
    }
}
