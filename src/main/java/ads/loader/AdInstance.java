/*
 * Base lifecycle for one ad owned by a GamLoader: subclasses supply load and show, while this
 * class keeps a volatile state code, holds the content weakly and drives an ExpirationHandler
 * built from the loader's expirationMillis. markLoaded starts the handler, and markClosed and
 * dispose stop it. onExpired is the listener callback that receives this instance; it notifies the
 * content's callback, disposes with removal and asks the loader to load a replacement for the same
 * format. The loader's registries are updated through removeAd or removeUnitsFor.
 */
package ads.loader;

import jobs.IndexedJob;

import android.content.Context;

import io.bidmachine.AdsFormat;
import io.bidmachine.ExpirationHandler;

import java.lang.ref.WeakReference;

public abstract class AdInstance implements ExpirationHandler.Listener {
    public final AdConfig adConfig;
    public final AdsFormat format;
    public final diagnostics.Tag logger;
    public final GamLoader loader;
    /**
     * Held weakly, so getContent can return null after dispose clears it or once the content is
     * otherwise unreachable; callers must handle null.
     */
    public WeakReference content;
    public volatile int state;
    public final ExpirationHandler expirationHandler;

    public AdInstance(GamLoader loader, AdsFormat adsFormat, AdConfig adConfig) {
        this.state = 1;
        this.logger = new diagnostics.Tag(loader.networkName + "Ad");
        this.loader = loader;
        this.format = adsFormat;
        this.adConfig = adConfig;
        this.expirationHandler = new ExpirationHandler(loader.expirationMillis, this);
    }

    public abstract void show(Context context, params.ShowParams showParams);

    public abstract void load(Context context, callbacks.LoadCallback callback);

    /**
     * With remove true, posts an IndexedJob and drops the ad from the loader's active list and
     * unit map through removeAd. With remove false, only its network-unit mappings are dropped,
     * and it stays in the active list.
     */
    public final void dispose(boolean remove) {
        AdMessage message = new AdMessage(this, 3);
        support.Log.debug(this.logger, message);
        WeakReference weakReference = this.content;
        if (weakReference != null) {
            weakReference.clear();
            this.content = null;
        }
        this.expirationHandler.stop();
        if (remove) {
            support.Tasks.post(new IndexedJob(this, 13));
            this.loader.removeAd(this);
            return;
        }
        this.loader.removeUnitsFor(this);
    }

    public final AdContent getContent() {
        WeakReference weakReference = this.content;
        if (weakReference != null) {
            return (AdContent) weakReference.get();
        }
        return null;
    }

    /**
     * Starting expiration only here means an ad that never loads is never timed out by this
     * handler.
     */
    public final void markLoaded() {
        support.Log.debug(this.logger, new AdMessage(this, 5));
        this.state = 3;
        this.expirationHandler.start();
    }

    /**
     * Removal from the loader happens before the state change and before the handler stops.
     */
    public final void markClosed() {
        support.Log.debug(this.logger, new AdMessage(this, 1));
        this.loader.removeAd(this);
        this.state = 5;
        this.expirationHandler.stop();
    }

    @Override
    public final void onExpired() {
        int currentState = this.state;
        // Ignores the callback unless the state is 0 or its states.Ordinals value is below 4, so
        // an ad that is already past that point is not expired a second time.
        if (currentState != 0 && states.Ordinals.of(currentState) >= 4) {
            return;
        }
        support.Log.debug(this.logger, new AdMessage(this, 2));
        this.state = 6;
        AdContent content = getContent();
        if (content != null) {
            ((CallbackContent) content).callback.onAdExpired();
        }
        // dispose(true) runs before tryLoadAd, so the expired ad is out of the active list and no
        // longer counts against the format limit when the replacement is requested.
        dispose(true);
        this.loader.tryLoadAd(this.format);
    }

    @Override
    public final String toString() {
        return this.logger + ", " + this.adConfig;
    }
}
