/*
 * Checks TaskDispatcher, a Runnable built from a target, two arguments and an integer kind that
 * picks which call it makes on the target. Each case builds one dispatcher and runs it on the test
 * thread, then checks the target's state, its public got field, or the list built up through the
 * statically imported calls, took, idle and rec helpers. The cases cover transport scheduling, a
 * package probe, period queue updates, load data, surface draws, ad load and show failures, and
 * plain forwarding to listener dispatchers.
 */
package dispatch;

import static ads.loader.GamLoaderTest.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import ads.loader.*;
import android.app.Activity;
import android.content.Context;
import android.view.SurfaceView;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import analytics.AnalyticsCollector;
import internalad.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import queue.PeriodQueueTracker;
import source.PeriodId;
import yads.*;

@RunWith(RobolectricTestRunner.class)
public class TaskDispatcherTest {
    final Context ctx = RuntimeEnvironment.getApplication();

    static void run(Object t, Object f, Object s, int k) {
        // run is called directly, not posted, so anything the dispatch does synchronously can be
        // asserted on the next line.
        new TaskDispatcher(t, f, s, k).run();
    }

    static collect.ListBuilder seq(Object... o) {
        // Wraps the values in a ListBuilder by filling its items list, the argument shape the
        // period queue kinds take.
        var l = new collect.ListBuilder();
        l.items.addAll(asList(o));
        return l;
    }

    @Test
    public void transport() {
        var r = new backends.BackendRegistry();
        r.backends.put("b", new backendimpl.DefaultBackend("b"));
        // The scheduler is built before "x" is registered, and "x" is an anonymous Backend rather
        // than a DefaultBackend.
        var s = new TransportScheduler(r, new store.GuardImpl());
        r.backends.put("x", new backends.Backend() {});
        var e = new transport.TransportEvent("e", null);
        scheduling.ScheduleCallback cb = calls::add;
        // "none" is unknown, "b" is a real backend and "x" is the anonymous one, so a single loop
        // exercises the failure, success and wrong-type paths.
        for (String name : List.of("none", "b", "x")) new TaskDispatcher(s, new transport.TransportTarget(name), cb, e).run();
        assertEquals(List.of(1, "b", "e"), List.of(s.scheduled.size(), s.scheduled.get(0).backend, s.scheduled.get(0).payload));
        // The callback receives an IllegalArgumentException for the unknown name, null for the
        // successful "b", and a ClassCastException for "x".
        assertEquals(asList(IllegalArgumentException.class, null, ClassCastException.class), took().stream().map(o -> o == null ? null : o.getClass()).toList());
    }

    @Test
    public void probe() {
        probe.ProbeCallback cb = calls::add;
        // The package name has a leading space and is still expected to report true, while "none"
        // reports false.
        run(ctx, " " + ctx.getPackageName(), cb, 9);
        run(ctx, "none", cb, 9);
        // Nothing is delivered synchronously; both results appear only after idle(0) runs the
        // pending work.
        assertTrue(calls.isEmpty());
        idle(0);
        assertEquals(List.of(true, false), took());
    }

    @Test
    public void periodQueue() {
        var t = new PeriodQueueTracker();
        var p = new player.PlayerImpl();
        p.timeline = 1;
        var h = new player.PlayerHost(new AnalyticsCollector(t, p));
        var a = new PeriodId();
        var b = new PeriodId();
        // A two-period list with b as the extra argument is expected to give queue [a, b], playing
        // a, reading b, current a, and a timeline of 1 copied from the player.
        run(h, seq(a, b), b, 11);
        assertEquals(List.of(List.of(a, b), a, b, a, 1), List.of(t.queue, t.playingPeriod, t.readingPeriod, t.currentPeriod, t.timeline));
        run(h, seq(b), null, 11);
        run(h, seq(), a, 11);
        // After seq(b) with null and an empty list with a, the expected state is playing b,
        // reading null, current a and an empty queue.
        assertEquals(asList(b, null, a, List.of()), asList(t.playingPeriod, t.readingPeriod, t.currentPeriod, t.queue));
        var e = new PeriodQueueTracker();
        var id = new enginesource.EnginePeriodId();
        // The engine path with a single period and null is expected to set both the playing and
        // the current period to that id.
        run(new engine.EngineHost(new engineanalytics.EngineAnalyticsCollector(e, new engine.EnginePlayerImpl())), seq(id), null, 13);
        assertEquals(asList(id, id), asList(e.playingPeriod, e.currentPeriod));
    }

    @Test
    public void loadDataAndDraws() {
        var c = new AnalyticsCollector(null, null);
        var d = new source.LoadData();
        run(new connectivity.EventRouter(new player.PlayerComponents(c)), new android.util.Pair<>(3, null), d, 12);
        // The collector's first recorded media load holds the pair's first value, its null second
        // value, and the LoadData.
        assertEquals(asList(3, null, d), asList(c.mediaLoads.get(0)));
        var h = new surface.SurfaceSyncHolder();
        engine.DrawAction a = () -> calls.add(h.syncGroup);
        run(h, new SurfaceView(ctx), a, 14);
        // A SurfaceView not attached to a window leaves the action unrun.
        assertTrue(calls.isEmpty());
        var v = new SurfaceView(ctx);
        Robolectric.setupActivity(Activity.class).setContentView(v);
        run(h, v, a, 14);
        // Once the view is an activity's content, the action runs, and it already sees a non-null
        // syncGroup.
        assertEquals(asList(h.syncGroup), took());
        assertNotNull(h.syncGroup);
    }

    @Test
    public void loadAndShowThrows() {
        var x = new RuntimeException();
        // Both ad objects throw the same exception x from load and from show, so each error
        // callback can be checked against x by identity.
        var bad = new ActivityAdInstance(new GamLoader(ctx, null, new HashMap(), "1", 1), null, null) {
            public void show(Context c, params.ShowParams p) {}
            public void load(Context c, callbacks.LoadCallback cb) { throw x; }
            public void showInActivity(Activity a, ShowCallback cb) { throw x; }
        };
        var in = new ShowableAd() {
            public void load(Context c, AdLoadCallback cb) { throw x; }
            public void show(Activity a, AdShowCallback cb) { throw x; }
        };
        var act = new Activity();
        run(bad, act, (callbacks.LoadCallback) () -> calls.add(0), 17);
        run(in, act, (AdLoadCallback) (a, e) -> calls.add(e.cause), 19);
        calls.addAll(List.of(bad.state, in.state));
        run(bad, act, new ShowListenerAdapter() {
            public void onShowError(errors.AdError e) { calls.add(e.cause); }
        }, 18);
        run(in, act, (BaseShowCallback) e -> calls.add(e.cause), 20);
        calls.addAll(List.of(bad.state, in.state));
        // Expected: 0 from the no-argument load callback, x from the other load, states 2 and 2, x
        // from both show errors, then states 4 and 4.
        assertEquals(List.of(0, x, 2, 2, x, x, 4, 4), took());
    }

    @Test
    public void forwarding() throws Exception {
        var v = new SurfaceView(ctx);
        var x = new Exception();
        // Rows are {target, first argument, second argument, kind}; each target's public got field
        // must then hold exactly the two arguments.
        Object[][] cases = {{new bt1(), "s", x, 1}, {new cl(), new nx0(), new va0(), 2}, {new cn1(), new dn1(), new im1(), 3}, {new co1(), new gl3(), new cl3(), 4},
            {new dj3(), new nx0(), new va0(), 5}, {new pk0(), new qk0(), x, 6}, {new um1(), new m51(), new zm1(), 7}, {new vt1(), ctx, new l00(), 8},
            {new com.mbridge.msdk.config.dynamic.binddata.wrapper.b_2(), "s", 1, 10}, {new com.amazon.aps.ads.util.adview.ApsAdViewImpl(), "s", (android.webkit.ValueCallback) o -> {}, 25},
            {new com.amazon.device.ads.DtbOmSdkSessionManager(), v, com.iab.omid.library.amazon.adsession.FriendlyObstructionPurpose.OTHER, 27},
            {new com.applovin.impl.adview.a_2(), "s", "t", 28}, {new com.applovin.impl.c4_2(), v, List.of(), 29}};
        for (var c : cases) {
            run(c[0], c[1], c[2], (Integer) c[3]);
            assertArrayEquals(new Object[] {c[1], c[2]}, (Object[]) c[0].getClass().getField("got").get(c[0]));
        }
        var f = new androidx.media3.common.Format();
        var d = new androidx.media3.exoplayer.source.MediaLoadData();
        var a = new com.amazon.aps.shared.util.ApsResult();
        // Each dispatcher wraps a rec proxy, and the log collects the invoked method name followed
        // by its arguments.
        run(new AudioRendererEventListener.EventDispatcher(rec(AudioRendererEventListener.class)), f, null, 21);
        run(new DrmSessionEventListener.EventDispatcher(1, v), rec(DrmSessionEventListener.class), x, 22);
        run(new MediaSourceEventListener.EventDispatcher(2, v), rec(MediaSourceEventListener.class), d, 23);
        run(new VideoRendererEventListener.EventDispatcher(rec(VideoRendererEventListener.class)), f, null, 24);
        run(rec(com.google.android.gms.common.util.BiConsumer.class), "s", new callbacks.Payload() {}, 15);
        run(rec(com.amazon.aps.shared.util.ApsAsyncUtil.ApsExecutionListener.class), a, v, 26);
        var got = took();
        // Index 16 holds the anonymous Payload passed after "s", which has no literal to compare
        // against; removing it shifts "onExecutionComplete" into that index.
        got.remove(16);
        assertEquals(asList("onAudioInputFormatChanged", f, null, "onDrmSessionManagerError", 1, v, x, "z", 2, v, d, "onVideoInputFormatChanged", f, null,
            "accept", "s", "onExecutionComplete", a, v), got);
    }
}
