/*
 * One class implementing many unrelated callback interfaces, each instance carrying two captured
 * values, first and second, that the chosen method casts and forwards to a fixed target. get,
 * invoke(Object), accept and onUserEarnedReward switch on type, and their default branch handles
 * every code not listed. The remaining methods ignore type and always read first and second as one
 * fixed pair of types. A mismatch between type and the captured values shows up only as a
 * ClassCastException when the callback fires. GamLoader.putAd builds type 0 and passes it to
 * support.Log.debug.
 */
package ads.loader;

import injection.Container;

import listeners.Listener;
import listeners.Payload;

import waterfall.WaterfallRequest;

import android.content.Context;
import android.os.Trace;

import androidx.core.os.CancellationSignal;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.transition.Transition;

import com.amazon.aps.ads.Aps;
import com.amazon.aps.ads.listeners.ApsInitializationListener;
import com.amazon.aps.ads.model.ApsInitConfig;
import com.amazon.aps.ads.model.ApsInitializationStatus;
import com.amazon.aps.shared.util.ApsAsyncUtil;
import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener;
import com.applovin.mediation.adapters.GoogleAdManagerMediationAdapter;
import com.applovin.mediation.adapters.GoogleMediationAdapter;
import com.applovin.mediation.adapters.MolocoMediationAdapter;
import com.applovin.mediation.adapters.UnityAdsMediationAdapter;
import com.facebook.appevents.codeless.CodelessManager;
import com.facebook.appevents.codeless.ViewIndexingTrigger;
import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.Model;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.internal.FetchedAppSettings;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.moloco.sdk.publisher.MolocoAdError;
import com.moloco.sdk.publisher.MolocoBidTokenListener;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Extension;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.Verification;
import com.smaato.sdk.video.vast.model.VideoClicks;
import com.smaato.sdk.video.vast.parser.ExtensionParser;
import com.smaato.sdk.video.vast.parser.IconParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.VerificationParser;
import com.smaato.sdk.video.vast.parser.VideoClicksParser;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.yandex.div.core.expression.local.ExpressionsRuntimeProvider;
import com.yandex.div.core.view2.errors.ErrorCollector;
import com.yandex.div.evaluable.StoredValueProvider;

import io.bidmachine.AdRequest;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.NetworkConfig;

import java.io.File;
import java.util.List;

/**
 * Shared callback whose behaviour is selected by {@link #type}; {@link #first} and
 * {@link #second} hold the captured values.
 */
public final class Dispatcher implements callbacks.Callback, hooks.Hook, injection.Factory, StoredValueProvider, ListenerSet.Event, ListenerSet.IterationFinishedEvent, CancellationSignal.OnCancelListener, ApsAsyncUtil.ApsReturnRunnable, ApsInitializationListener, OnUserEarnedRewardListener, MolocoBidTokenListener, IUnityAdsTokenListener, ViewIndexingTrigger.OnShakeListener, NonNullConsumer, FileDownloadTask.Callback {
    /**
     * Branch selector, fixed at construction and never changed; each method gives it a meaning of
     * its own.
     */
    public final int type;
    public final Object first;
    public final Object second;

    public Dispatcher(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    /**
     * Always sets type 12, which reaches the default branch of invoke(Object); the time argument
     * is not stored.
     */
    public Dispatcher(AnalyticsListener.EventTime first, Object second, long time) {
        this.type = 12;
        this.first = first;
        this.second = second;
    }

    /**
     * Builds a value on request. Types 0 and 4 and the default branch produce log text, while 27
     * and 28 return the result of AdRequest helpers.
     */
    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                // Type 0 expects a NetworkAdUnit and an AdInstance, matching GamLoader.putAd,
                // which builds it as a debug message when a unit is mapped to an ad.
                return String.format("reserveGAMAd (networkAdUnitId - %s, %s)", ((NetworkAdUnit) this.first).getId(), (AdInstance) this.second);
            case 4:
                WaterfallRequest request = (WaterfallRequest) this.first;
                String reason = (String) this.second;
                // For example, a request whose tag is "x" and a reason of "timeout" give "(x)
                // onWaterfallRequestFail - timeout".
                return "(" + request.tag + ") onWaterfallRequestFail - " + reason;
            case 27:
                return AdRequest.a((String) this.first, (Double) this.second);
            case 28:
                return AdRequest.d((NetworkConfig) this.first, (String) this.second);
            // Every type other than 0, 4, 27 and 28 lands here and expects first and second to be
            // the io.bidmachine k and m types.
            default:
                io.bidmachine.k closed = (io.bidmachine.k) this.first;
                io.bidmachine.m result = (io.bidmachine.m) this.second;
                return "processClosed (" + closed.l_3 + ") - " + result;
        }
    }

    /**
     * Receives each AnalyticsListener in turn as obj and replays one event with the EventTime
     * captured in first and the event data in second.
     */
    @Override
    public final void invoke(Object obj) {
        switch (this.type) {
            case 5:
                ((AnalyticsListener) obj).C((AnalyticsListener.EventTime) this.first, (PlaybackException) this.second);
                return;
            case 6:
                ((AnalyticsListener) obj).e((AnalyticsListener.EventTime) this.first, (Exception) this.second);
                return;
            case 7:
                ((AnalyticsListener) obj).onPlaybackParametersChanged((AnalyticsListener.EventTime) this.first, (PlaybackParameters) this.second);
                return;
            case 8:
                ((AnalyticsListener) obj).onTracksChanged((AnalyticsListener.EventTime) this.first, (Tracks) this.second);
                return;
            case 9:
                ((AnalyticsListener) obj).D((AnalyticsListener.EventTime) this.first, (DecoderCounters) this.second);
                return;
            case 10:
                ((AnalyticsListener) obj).onMetadata((AnalyticsListener.EventTime) this.first, (Metadata) this.second);
                return;
            case 11:
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.first;
                VideoSize videoSize = (VideoSize) this.second;
                ((AnalyticsListener) obj).onVideoSizeChanged(eventTime, videoSize);
                return;
            // Reached by type 12 from the EventTime constructor and by any other code outside 5 to
            // 11; second is passed through uncast.
            default:
                ((AnalyticsListener) obj).y((AnalyticsListener.EventTime) this.first, this.second);
                return;
        }
    }

    /**
     * Cancels the Transition before running the captured Runnable, so the runnable sees the
     * transition already cancelled.
     */
    @Override
    public final void onCancel() {
        ((Transition) this.first).cancel();
        ((Runnable) this.second).run();
    }

    /**
     * Forwards the downloaded file together with the captured task handler and model.
     */
    @Override
    public final void onComplete(File file) {
        ModelManager.TaskHandler.Companion.a((ModelManager.TaskHandler) this.first, (Model) this.second, file);
    }

    /**
     * obj is the value being consumed. For type 1 it is the Listener, and for the parser types it
     * is the ParseResult.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            // Unpacks the captured records.Entry so the listener gets its key and value as
            // separate arguments, plus the payload.
            case 1:
                records.Entry entry = (records.Entry) this.first;
                Payload payload = (Payload) this.second;
                ((Listener) obj).handle(entry.key, entry.value, payload);
                return;
            case 22:
                ExtensionParser.c((Extension.Builder) this.first, (List) this.second, (ParseResult) obj);
                return;
            case 23:
                IconParser.f((Icon.Builder) this.first, (List) this.second, (ParseResult) obj);
                return;
            case 24:
                VerificationParser.f((Verification.Builder) this.first, (List) this.second, (ParseResult) obj);
                return;
            // Covers type 25 and any unlisted code, forwarding to VideoClicksParser.
            default:
                VideoClicksParser.b((VideoClicks.Builder) this.first, (List) this.second, (ParseResult) obj);
                return;
        }
    }

    /**
     * Wraps a binding's factory in a named Trace section: first is the section name and second the
     * Binding whose factory builds the object.
     */
    @Override
    public final Object create(Container container) {
        String sectionName = (String) this.first;
        injection.Binding binding = (injection.Binding) this.second;
        try {
            Trace.beginSection(sectionName);
            return binding.factory.create(container);
        } finally {
            Trace.endSection();
        }
    }

    /**
     * Forwards the function name to ExpressionsRuntimeProvider with the captured provider and
     * error collector.
     */
    public final Object c(String functionName) {
        ExpressionsRuntimeProvider expressionsRuntimeProvider = (ExpressionsRuntimeProvider) this.first;
        ErrorCollector errorCollector = (ErrorCollector) this.second;
        return ExpressionsRuntimeProvider.a(expressionsRuntimeProvider, errorCollector, functionName);
    }

    /**
     * Forwards the captured app settings and string to CodelessManager when a shake is detected.
     */
    @Override
    public final void onShake() {
        CodelessManager.b((FetchedAppSettings) this.first, (String) this.second);
    }

    /**
     * Here first is the DefaultAnalyticsCollector, whose field f is passed into the Events object,
     * and second is the Player; type is not consulted.
     */
    @Override
    public final void invoke(Object obj, FlagSet flagSet) {
        ((AnalyticsListener) obj).onEvents((Player) this.second, new AnalyticsListener.Events(flagSet, ((DefaultAnalyticsCollector) this.first).f));
    }

    /**
     * Type 17 routes the reward to the Google Ad Manager adapter, and any other type to the Google
     * mediation adapter. first is the adapter and second a string.
     */
    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        switch (this.type) {
            case 17:
                GoogleAdManagerMediationAdapter.a((GoogleAdManagerMediationAdapter) this.first, (String) this.second, rewardItem);
                return;
            default:
                GoogleMediationAdapter.a((GoogleMediationAdapter) this.first, (String) this.second, rewardItem);
                return;
        }
    }

    /**
     * Passes the captured init config and the caller's listener to Aps together with the status.
     */
    @Override
    public final void onInitializationCompleted(ApsInitializationStatus status) {
        Aps.b((ApsInitConfig) this.first, (ApsInitializationListener) this.second, status);
    }

    @Override
    public final void onUnityAdsTokenReady(String token) {
        UnityAdsMediationAdapter.a((UnityAdsMediationAdapter) this.first, (MaxSignalCollectionListener) this.second, token);
    }

    /**
     * Here first is a key and second a Context, the reverse of the order in which Aps.c takes
     * them.
     */
    @Override
    public final Object run() {
        String key = (String) this.first;
        return Aps.c((Context) this.second, key);
    }

    /**
     * Forwards the token and error type to the Moloco adapter along with the captured
     * signal-collection listener.
     */
    @Override
    public final void onBidTokenResult(String token, MolocoAdError.ErrorType errorType) {
        MolocoMediationAdapter.h((MolocoMediationAdapter) this.first, (MaxSignalCollectionListener) this.second, token, errorType);
    }
}
