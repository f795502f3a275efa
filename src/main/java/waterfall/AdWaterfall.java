/*
 * Holds the state of one waterfall over ad units: the pending queue, the store and cache limit for
 * one format, the factory and request data that create ads, and the results and events gathered as
 * it runs. loadNext takes the head of the queue and runs a DispatchRunnable of kind 16 for it, or
 * marks the waterfall finished once the queue is empty. reportResult and trackEvent only append to
 * their lists and finish only sets the flag, so callers read results, trackedEvents and finished
 * to learn the outcome.
 */
package waterfall;

import android.content.Context;
import android.os.Handler;

import app.dispatch.DispatchRunnable;

import errors.AdError;

import io.bidmachine.AdsFormat;
import io.bidmachine.TrackEventType;
import io.bidmachine.protobuf.Waterfall;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class AdWaterfall {

    public final String waterfallId;

    public final Handler callbackTarget;

    public final AdStore adStore;

    public final AdsFormat adsFormat;

    /**
     * The limit on cached ads for the format; in the tests, with a limit of 1, every unit after
     * the first one that loads is recorded as skipped.
     */
    public final int maxCached;

    /**
     * Consumed from its head by loadNext, so its order is the order in which units are tried.
     */
    public final ArrayDeque<Waterfall.Configuration.AdUnit> pendingAdUnits;

    public final AdFactory adFactory;

    public final Context context;

    public final Object params;

    public final Object adConfig;

    /**
     * One entry per reported unit in report order, each with its status and its error, if any.
     */
    public final List<Result> results = new ArrayList<>();

    public final List<TrackEventType> trackedEvents = new ArrayList<>();

    /**
     * Set only by finish; the tests poll it to learn when the loading, which is asynchronous, has
     * ended.
     */
    public boolean finished;

    public AdWaterfall(String waterfallId, Handler callbackTarget, AdStore adStore, AdsFormat adsFormat, int maxCached, ArrayDeque<Waterfall.Configuration.AdUnit> pendingAdUnits, AdFactory adFactory, Context context, Object params, Object adConfig) {
        this.waterfallId = waterfallId;
        this.callbackTarget = callbackTarget;
        this.adStore = adStore;
        this.adsFormat = adsFormat;
        this.maxCached = maxCached;
        this.pendingAdUnits = pendingAdUnits;
        this.adFactory = adFactory;
        this.context = context;
        this.params = params;
        this.adConfig = adConfig;
    }

    /** Takes the next pending unit, or finishes when none is left. */
    public void loadNext(Object previous) {
        // poll returns null on an empty queue instead of throwing, and that null is what ends the
        // waterfall.
        Waterfall.Configuration.AdUnit next = pendingAdUnits.poll();
        if (next == null) {
            finish();
        } else {
            // run is called directly, so kind 16 starts on the calling thread.
            new DispatchRunnable(16, this, next).run();
        }
    }

    public void reportResult(Waterfall.Configuration.AdUnit adUnit, Waterfall.Result.AdUnit.Status status, InternalAd ad, AdError error) {
        results.add(new Result(adUnit, status, error));
    }

    public void finish() {
        finished = true;
    }

    public void trackEvent(TrackEventType type, Waterfall.Configuration.AdUnit adUnit, InternalAd ad, AdError error) {
        trackedEvents.add(type);
    }

    /**
     * One unit's outcome; error is null when the unit was reported without one.
     */
    public static class Result {

        public final Waterfall.Configuration.AdUnit adUnit;

        public final Waterfall.Result.AdUnit.Status status;

        public final AdError error;

        Result(Waterfall.Configuration.AdUnit adUnit, Waterfall.Result.AdUnit.Status status, AdError error) {
            this.adUnit = adUnit;
            this.status = status;
            this.error = error;
        }
    }
}
