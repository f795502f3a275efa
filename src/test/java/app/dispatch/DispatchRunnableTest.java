/*
 * Robolectric tests for DispatchRunnable, which runs behavior picked by an integer kind on two
 * arguments. They drive the ad waterfall end to end with GamAdFactory and the static failingUnits
 * of AdManagerAd. They also check install-referrer storage, playlist loading, audio and surface
 * events, and the forwarding of many kinds to listeners and setters. Waterfall loading continues
 * on the shared background executor, so loadAll waits on it, and main-looper work runs only when
 * idle drains it.
 */
package app.dispatch;

import static java.util.List.of;
import static org.junit.Assert.*;

import adview.AdController;
import admodel.*;
import android.content.Context;
import android.graphics.*;
import android.media.metrics.*;
import android.os.*;
import androidx.media3.exoplayer.audio.*;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import audio.*;
import com.android.installreferrer.api.InstallReferrerClient;
import com.unity3d.services.store.core.api.Store;
import io.appmetrica.analytics.idsync.impl.*;
import io.bidmachine.*;
import io.bidmachine.protobuf.Waterfall.Configuration.AdUnit;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import playlist.*;
import versioning.ComponentHolder;
import waterfall.*;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    final Context app = RuntimeEnvironment.getApplication();
    final Handler main = new Handler(Looper.getMainLooper());
    final List<Object> got = new ArrayList<>();

    static void run(int k, Object a, Object b) { new DispatchRunnable(k, a, b).run(); }

    static void idle() { Shadows.shadowOf(Looper.getMainLooper()).idle(); }

    Object proxy(Class<?>... types) {
        // Every call on the proxied interfaces appends only its last argument to got.
        return java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(), types, (p, m, a) -> got.add(a[a.length - 1]));
    }

    /**
     * A banner waterfall on the main Handler with a fresh store, whose units are tried in the
     * order given.
     */
    AdWaterfall waterfall(String id, int max, AdFactory f, AdUnit... units) {
        return new AdWaterfall(id, main, new AdStore(), AdsFormat.Banner, max, new ArrayDeque<>(of(units)), f, app, null, null);
    }

    /**
     * Starts the waterfall, then for up to 9 rounds queues a latch countdown on the background
     * executor and waits up to 5 s for it, stopping once the waterfall is finished.
     */
    List<String> loadAll(AdWaterfall wf) throws Exception {
        wf.loadNext(null);
        for (int i = 0; i < 9 && !wf.finished; i++) {
            var ran = new CountDownLatch(1);
            util.BackgroundExecutor.execute(ran::countDown);
            assertTrue(ran.await(5, TimeUnit.SECONDS));
        }
        assertTrue(wf.finished);
        // Each result renders as its unit ID and status, plus the error message if there is one,
        // for example hi STATUS_SKIPPED Ad Manager ad failed to load.
        return wf.results.stream().map(r -> r.adUnit.getAdUnitId() + " " + r.status + (r.error == null ? "" : " " + r.error.message)).toList();
    }

    AdWaterfall results(int max, String failing, String... results) throws Exception {
        com.google.android.gms.ads.admanager.AdManagerAd.failingUnits.clear();
        // The failing IDs are separated by spaces; an empty string splits into one empty ID, which
        // matches none of hi, mid and lo.
        com.google.android.gms.ads.admanager.AdManagerAd.failingUnits.addAll(of(failing.split(" ")));
        var wf = waterfall("w", max, new GamAdFactory(), new AdUnit("hi", 3), new AdUnit("mid", 2), new AdUnit("lo", 1));
        assertEquals(of(results), loadAll(wf));
        // The format's cache must hold exactly the units reported as loaded, in load order.
        assertEquals(wf.results.stream().filter(r -> r.status.name().equals("STATUS_LOADED")).map(r -> r.adUnit).toList(),
            wf.adStore.cached.getOrDefault(AdsFormat.Banner, of()).stream().map(ad -> ad.adUnit).toList());
        return wf;
    }

    @Test
    public void waterfallLoads() throws Exception {
        // With a limit of 1, hi loads and mid and lo are skipped with no error.
        var wf = results(1, "", "hi STATUS_LOADED", "mid STATUS_SKIPPED", "lo STATUS_SKIPPED");
        var ad = (GamInternalAd) wf.adStore.getPlacement(AdsFormat.Banner);
        assertEquals(app, ad.ad.context);
        // A loaded ad carries the waterfall ID and its unit ID in its extras.
        assertEquals(Map.of("gam_waterfall_id", "w", "gam_ad_unit_id", "hi"), ad.extras);
        // This run tracks only the load-start event.
        assertEquals(of(TrackEventType.AdUnitLoadStart), wf.trackedEvents);
        var activity = Robolectric.setupActivity(android.app.Activity.class);
        // Kind 20 shows the ad in the activity, which then becomes the AdManagerAd's context; the
        // show callback receives nothing.
        new dispatch.TaskDispatcher(ad, activity, (internalad.BaseShowCallback) e -> got.add(e), 20).run();
        assertEquals(activity, ad.ad.context);
        assertEquals(of(), got);
        String failed = "Ad Manager ad failed to load";
        // With hi failing, hi is skipped with the Ad Manager message and mid takes the single
        // slot; with all three failing, each unit carries that message; with a limit of 2, hi and
        // mid both load.
        results(1, "hi", "hi STATUS_SKIPPED " + failed, "mid STATUS_LOADED", "lo STATUS_SKIPPED");
        results(1, "hi mid lo", "hi STATUS_SKIPPED " + failed, "mid STATUS_SKIPPED " + failed, "lo STATUS_SKIPPED " + failed);
        results(2, "", "hi STATUS_LOADED", "mid STATUS_LOADED", "lo STATUS_SKIPPED");
    }

    @Test
    public void waterfallSkips() throws Exception {
        // The factory returns null for x and throws for y; each of them is skipped with its own
        // message, and the waterfall goes on to z.
        var wf = waterfall("", 1, (p, c, f, u, cb) -> switch (u.getAdUnitId()) {
            case "x" -> null;
            case "y" -> throw new IllegalStateException();
            default -> new GamAdFactory().create(p, c, f, u, cb);
        }, new AdUnit("x", 3), new AdUnit("y", 3), new AdUnit("z", 3));
        // One ad is cached before the run, and even with a limit of 1, z still loads and is
        // appended as the second cached ad.
        wf.adStore.cached.put(AdsFormat.Banner, new ArrayList<>(of(new GamInternalAd(new AdUnit("c", 2), new callback.WaterfallCallback(wf, 10)))));
        assertEquals(of("x STATUS_SKIPPED Can't create InternalAd", "y STATUS_SKIPPED Exception loading InternalAd object", "z STATUS_LOADED"), loadAll(wf));
        // z gets no extras when the waterfall ID is empty.
        assertEquals(Map.of(), wf.adStore.cached.get(AdsFormat.Banner).get(1).extras);
    }

    @Test
    public void installReferrer() {
        var prefs = app.getSharedPreferences(sdk.SdkState.prefsName, 0);
        var client = new InstallReferrerClient("r");
        // A wrapper around a null context leaves the client unconnected.
        run(10, client, new android.content.ContextWrapper(null));
        assertFalse(client.connected);
        // An empty referrer stores nothing.
        run(10, new InstallReferrerClient(""), app);
        assertFalse(prefs.contains("referrer_channel"));
        client = new InstallReferrerClient("r");
        run(10, client, app);
        assertEquals("r", prefs.getString("referrer_channel", null));
        // After storing r, the client is disconnected.
        assertFalse(client.connected);
    }

    @Test
    public void playlistLoad() {
        var url = android.net.Uri.EMPTY;
        var source = new PlaylistSource();
        var bundle = new tracking.PlaylistBundle(url);
        source.tracker.bundles.put(url, bundle);
        // Kind 7 reaches the bundle registered for the entry's Uri and posts its load. loadPending
        // stays set until the main looper runs that task, which clears it and records the Uri.
        run(7, new PlaylistLoader(new ComponentHolder(source, 0)), new PlaylistEntry(url));
        assertTrue(bundle.loadPending);
        idle();
        assertFalse(bundle.loadPending);
        assertEquals(url, bundle.loadedUrl);
    }

    @Test
    public void audioEvents() {
        var l = (mediaplayer.AudioEventDispatcher.Listener) proxy(mediaplayer.AudioEventDispatcher.Listener.class);
        var e = new AudioEvent();
        // The event is delivered only through the non-null Handler, and only once the looper runs
        // idle; got ends up holding it once.
        for (Handler h : new Handler[] {main, null}) {
            run(2, new ComponentHolder(new AudioRenderer(new mediaplayer.AudioEventDispatcher(h, l)), 9), e);
        }
        idle();
        assertEquals(of(e), got);
        var player = new AudioEventDispatcher.Player();
        var period = new source.PeriodId();
        player.analytics.periodQueue.readingPeriod = period;
        player.analytics.listeners.add((t, id, ev) -> got.add(of(t.periodId, id, ev.kind)));
        run(1, new AudioEventDispatcher(new AudioEventDispatcher.Relay(player)), new playback.DecodeStats());
        // Kind 1 reports to the analytics listeners with the reading period, the id 1013 and an
        // event of kind 22.
        assertEquals(of(period, 1013, 22), got.get(1));
    }

    @Test
    public void surfaceAndCommand() {
        var view = new androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView();
        view.videoSurfaceListeners.add(got::add);
        run(25, view, new SurfaceTexture(1));
        var first = view.surface;
        run(25, view, new SurfaceTexture(2));
        // A second texture replaces the surface and notifies the listener again, and the first
        // surface is no longer valid.
        assertEquals(of(first, view.surface), got);
        assertFalse(first.isValid());
        var queue = new androidx.room.TransactionExecutor(Runnable::run);
        queue.tasks.add(() -> got.add("next"));
        // Kind 28 lets the command's exception propagate, yet the queued next task still runs.
        assertThrows(IllegalStateException.class, () -> run(28, (Runnable) () -> { throw new IllegalStateException(); }, queue));
        assertEquals("next", got.get(2));
    }

    @Test
    public void forwarding() {
        Object p = proxy(AdController.Listener.class, render.StateRenderer.class, common.ValueConsumer.class, source.SourceHandler.class, AudioSink.Listener.class, AudioRendererEventListener.class, VideoRendererEventListener.class);
        var ads = new AdController();
        // With no listener set yet, kinds 14 and 15 record nothing, so got later holds only the
        // values from the loop.
        run(14, ads, new AdEvent());
        run(15, ads, new AdResult());
        ads.listener = (AdController.Listener) p;
        var video = new VideoRendererEventListener.EventDispatcher((VideoRendererEventListener) p);
        var bmp = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
        var image = new imaging.ImageRequest();
        var net = new androidx.media3.common.util.NetworkTypeObserver();
        net.networkType = 4;
        var meter = new androidx.media3.exoplayer.upstream.b_2();
        var player = new androidx.media3.ui.PlayerView();
        var work = new androidx.work.impl.Processor();
        var sync = new p_2();
        var sync2 = new y_2();
        var bill = new io.appmetrica.analytics.billing.impl.j();
        var font = new androidx.core.content.res.ResourcesCompat.FontCallback();
        Object[] v = {new AdEvent(), new AdResult(), new state.RenderState(), "v", new errors.CapturedError(), new AudioSink.AudioTrackConfig(), "a", new androidx.media3.common.VideoSize(1), new Exception(), "b",
            bmp, meter, bmp, new androidx.work.impl.model.WorkGenerationalId(), new io.appmetrica.analytics.idsync.internal.model.RequestConfig(), new p_2(), "s", new io.appmetrica.analytics.billinginterface.internal.ProductInfo(), Typeface.DEFAULT};
        Object[] t = {ads, ads, p, p, p, p, new AudioRendererEventListener.EventDispatcher((AudioRendererEventListener) p), video, video, video, image, net, player, work, sync, sync2, 3, bill, font};
        // Index i pairs kind k[i] with target t[i] and value v[i]; the first ten values are
        // forwarded to the proxy, and the rest set fields checked below.
        int[] k = {14, 15, 11, 12, 13, 21, 20, 22, 23, 24, 3, 19, 26, 99, 5, 6, 8, 4, 17};
        for (int i = 0; i < k.length; i++) {
            run(k[i], t[i], v[i]);
        }
        assertEquals(of(v).subList(0, 10), got);
        // Kind 19 copies the observer's network type 4 into meter, and kind 8 puts its integer
        // target 3 and the value s into Store's static fields; each other kind stores its value on
        // its target.
        assertEquals(of(bmp, 4, bmp, v[13], v[14], v[15], 3, "s", v[17], v[18]), Arrays.asList(image.bitmap, meter.networkType, player.artwork, work.executed, sync.config, sync2.request, Store.operationId, Store.value, bill.productInfo, font.typeface));
        var metrics = (IMediaMetricsManager) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {IMediaMetricsManager.class}, (p2, m, a) -> got.add(a[1]));
        var error = new PlaybackErrorEvent.Builder().setException(new Exception()).build();
        // Kind 0 reports the error event through the session's metrics manager, and the proxy
        // records it as the call's second argument.
        run(0, new PlaybackSessionHolder(new PlaybackSession("s", new MediaMetricsManager(metrics, 0))), error);
        assertEquals(error, got.get(10));
        // For these inputs, kinds 18 and 27 throw NullPointerException.
        assertThrows(NullPointerException.class, () -> run(18, new androidx.lifecycle.DispatchQueue(), (Runnable) got::clear));
        assertThrows(NullPointerException.class, () -> run(27, null, new String[0]));
    }
}
