package dispatch;

import static ads.loader.DispatcherTest.rec;
import static ads.loader.DispatcherTest.calls;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.util.Pair;
import android.view.SurfaceView;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import analytics.AnalyticsCollector;
import backendimpl.DefaultBackend;
import backends.BackendRegistry;
import collect.ListBuilder;
import errors.AdError;
import internalad.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import player.*;
import queue.PeriodQueueTracker;
import source.PeriodId;
import surface.SurfaceSyncHolder;
import transport.TransportEvent;
import transport.TransportTarget;
import yads.*;

@RunWith(RobolectricTestRunner.class)
public class TaskDispatcherTest {
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void eventGoesDecoratedToItsNamedBackend() {
        BackendRegistry registry = new BackendRegistry();
        registry.backends.put("cct", new DefaultBackend("cct"));
        TransportScheduler scheduler = new TransportScheduler(registry, new store.GuardImpl());
        TransportEvent event = new TransportEvent("e", null);
        new TaskDispatcher(scheduler, new TransportTarget("none"), new scheduling.ScheduleCallback() {}, event).run();
        assertTrue(scheduler.scheduled.isEmpty());
        new TaskDispatcher(scheduler, new TransportTarget("cct"), new scheduling.ScheduleCallback() {}, event).run();
        assertEquals("cct", scheduler.scheduled.get(0).backend);
        assertEquals("e", scheduler.scheduled.get(0).payload);
    }

    @Test
    public void probeAnswerIsPosted() {
        List<Boolean> answers = new ArrayList<>();
        new TaskDispatcher(context, " " + context.getPackageName() + " ", (probe.ProbeCallback) answers::add, 9).run();
        new TaskDispatcher(context, "not.installed", (probe.ProbeCallback) answers::add, 9).run();
        assertTrue(answers.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(true, false), answers);
    }

    @Test
    public void newPeriodQueueUpdatesTracker() {
        PeriodQueueTracker t = new PeriodQueueTracker();
        PlayerImpl player = new PlayerImpl();
        player.timeline = "timeline";
        PlayerHost host = new PlayerHost(new AnalyticsCollector(t, player));
        PeriodId a = new PeriodId(), b = new PeriodId(), reading = new PeriodId();
        ListBuilder builder = new ListBuilder();
        builder.items.addAll(List.of(a, b));
        new TaskDispatcher(host, builder, reading, 11).run();
        assertEquals(List.of(a, b), t.queue);
        assertSame(a, t.playingPeriod);
        assertSame(reading, t.readingPeriod);
        assertSame(a, t.currentPeriod);
        assertEquals("timeline", t.timeline);
        ListBuilder next = new ListBuilder();
        next.items.add(b);
        new TaskDispatcher(host, next, null, 11).run();
        assertSame(a, t.currentPeriod);
        new TaskDispatcher(host, new ListBuilder(), new PeriodId(), 11).run();
        assertSame(b, t.playingPeriod);
        assertNull(t.readingPeriod);
        assertTrue(((List) t.queue).isEmpty());

        PeriodQueueTracker e = new PeriodQueueTracker();
        engine.EnginePlayerImpl enginePlayer = new engine.EnginePlayerImpl();
        enginePlayer.timeline = "engine";
        engine.EngineHost engineHost = new engine.EngineHost(new engineanalytics.EngineAnalyticsCollector(e, enginePlayer));
        enginesource.EnginePeriodId id = new enginesource.EnginePeriodId();
        ListBuilder engineQueue = new ListBuilder();
        engineQueue.items.add(id);
        new TaskDispatcher(engineHost, engineQueue, null, 13).run();
        assertSame(id, e.playingPeriod);
        assertSame(id, e.currentPeriod);
        assertEquals("engine", e.timeline);
        new TaskDispatcher(engineHost, new ListBuilder(), id, 13).run();
        assertNull(e.readingPeriod);
    }

    @Test
    public void mediaLoadDataAndDraws() {
        AnalyticsCollector collector = new AnalyticsCollector(null, null);
        PeriodId id = new PeriodId();
        source.LoadData data = new source.LoadData();
        new TaskDispatcher(new connectivity.EventRouter(new PlayerComponents(collector)), new Pair<>(3, id), data, 12).run();
        assertArrayEquals(new Object[] {3, id, data}, collector.mediaLoads.get(0));
        SurfaceSyncHolder holder = new SurfaceSyncHolder();
        new TaskDispatcher(holder, new SurfaceView(context), (engine.DrawAction) () -> calls.add("draw"), 14).run();
        assertNull(holder.syncGroup);
        assertTrue(calls.isEmpty());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SurfaceView view = new SurfaceView(activity);
        activity.setContentView(view);
        new TaskDispatcher(holder, view, (engine.DrawAction) () -> calls.add(holder.syncGroup), 14).run();
        assertNotNull(holder.syncGroup);
        assertEquals(List.of(holder.syncGroup), calls);
        calls.clear();
    }

    @Test
    public void internalAdLoadAndShowReportThrows() {
        RuntimeException boom = new RuntimeException();
        List<Object> heard = new ArrayList<>();
        ShowableAd ad = new ShowableAd() {
            public void load(Context c, AdLoadCallback cb) { heard.add("load"); throw boom; }
            public void show(Activity a, AdShowCallback cb) { heard.add("show"); throw boom; }
        };
        new TaskDispatcher(ad, context, (AdLoadCallback) (a, e) -> heard.add(e.cause), 19).run();
        assertEquals(2, ad.state);
        new TaskDispatcher(ad, new Activity(), (BaseShowCallback) e -> heard.add(e.cause), 20).run();
        assertEquals(4, ad.state);
        assertEquals(List.of("load", boom, "show", boom), heard);
    }

    @Test
    public void forwardingKindsHandTheirValues() {
        String s = "s";
        Exception x = new Exception();
        nx0 n = new nx0();
        va0 v = new va0();
        Object[][] cases = {{new bt1(), s, x, 1}, {new cl(), n, v, 2}, {new cn1(), new dn1(), new im1(), 3}, {new co1(), new gl3(), new cl3(), 4},
            {new dj3(), n, v, 5}, {new pk0(), new qk0(), x, 6}, {new um1(), new m51(), new zm1(), 7}, {new vt1(), context, new l00(), 8},
            {new com.mbridge.msdk.config.dynamic.binddata.wrapper.b_2(), s, x, 10},
            {new com.amazon.aps.ads.util.adview.ApsAdViewImpl(), s, (android.webkit.ValueCallback) o -> {}, 25},
            {new com.amazon.device.ads.DtbOmSdkSessionManager(), new SurfaceView(context), com.iab.omid.library.amazon.adsession.FriendlyObstructionPurpose.OTHER, 27},
            {new com.applovin.impl.adview.a_2(), s, "t", 28}, {new com.applovin.impl.c4_2(), new SurfaceView(context), List.of(), 29}};
        for (Object[] c : cases) {
            new TaskDispatcher(c[0], c[1], c[2], (Integer) c[3]).run();
            try {
                assertArrayEquals(new Object[] {c[1], c[2]}, (Object[]) c[0].getClass().getField("got").get(c[0]));
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        calls.clear();
        Format format = new Format();
        DecoderReuseEvaluation reuse = new DecoderReuseEvaluation();
        MediaLoadData load = new MediaLoadData();
        callbacks.Payload payload = new callbacks.Payload() {};
        com.amazon.aps.shared.util.ApsResult result = new com.amazon.aps.shared.util.ApsResult();
        new TaskDispatcher(new AudioRendererEventListener.EventDispatcher(rec(AudioRendererEventListener.class)), format, reuse, 21).run();
        new TaskDispatcher(new DrmSessionEventListener.EventDispatcher(1, s), rec(DrmSessionEventListener.class), x, 22).run();
        new TaskDispatcher(new MediaSourceEventListener.EventDispatcher(2, s), rec(MediaSourceEventListener.class), load, 23).run();
        new TaskDispatcher(new VideoRendererEventListener.EventDispatcher(rec(VideoRendererEventListener.class)), format, reuse, 24).run();
        new TaskDispatcher(rec(com.google.android.gms.common.util.BiConsumer.class), s, payload, 15).run();
        new TaskDispatcher(rec(com.amazon.aps.shared.util.ApsAsyncUtil.ApsExecutionListener.class), result, s, 26).run();
        assertEquals(Arrays.asList("onAudioInputFormatChanged", format, reuse, "onDrmSessionManagerError", 1, s, x, "z", 2, s, load,
            "onVideoInputFormatChanged", format, reuse, "accept", s, payload, "onExecutionComplete", result, s), calls);
        calls.clear();
    }
}
