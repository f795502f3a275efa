/*
 * Claims a config under the loader's active lock, then posts the ad's load to the main-thread
 * handler, and disposes the ad if its load reports an error.
 */
package preload;

import ads.loader.AdConfig;
import ads.loader.AdInstance;
import ads.loader.FormatConfig;
import ads.loader.GamAdInstance;
import ads.loader.GamLoader;
import dispatch.TaskDispatcher;
import java.util.ArrayList;

/** Creates the format's ad for its first config with no active ad, makes it active and starts its load. */
public final class PreloadRequest implements Runnable, callbacks.LoadCallback {
    public final Object key = new Object();
    public final GamLoader loader;
    public final FormatConfig formatConfig;
    public AdInstance ad;

    public PreloadRequest(GamLoader loader, FormatConfig formatConfig) {
        this.loader = loader;
        this.formatConfig = formatConfig;
    }

    @Override
    public final void run() {
        // Holding activeLock makes the check and the add one step, so two requests running at once
        // cannot claim the same config.
        synchronized (this.loader.activeLock) {
            next:
            for (AdConfig adConfig : (ArrayList<AdConfig>) this.formatConfig.ads) {
                for (AdInstance active : (ArrayList<AdInstance>) this.loader.activeAds) {
                    // Configs are compared by identity: with configs [A, B, C] and A already
                    // active, A is skipped and an ad is created for B.
                    if (active.adConfig == adConfig) {
                        continue next;
                    }
                }
                this.ad = new GamAdInstance(this.loader, this.formatConfig.format, adConfig);
                this.loader.activeAds.add(this.ad);
                break;
            }
        }
        // ad stays null when every config already has an active ad, and then nothing is posted;
        // the post happens outside the lock.
        if (this.ad != null) {
            support.Tasks.post(new TaskDispatcher(this.ad, this.loader.context, this, 17));
        }
    }

    @Override
    public final void onLoadError() {
        // Disposes the ad that run created and began loading.
        this.ad.dispose(true);
    }
}
