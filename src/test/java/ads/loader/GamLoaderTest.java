/*
 * Robolectric tests for GamLoader and its helpers. They cover interstitial loading under a cache
 * limit, binding network ad units to active ads, the timed life of a loaded ad, the version ranges
 * in PriorityTable, the texts Dispatcher kinds build, and Dispatcher's forwarding to many listener
 * types. The static calls list records what proxies made by rec and the test callbacks receive,
 * and took drains it so each check sees only new calls. idle moves the main looper's clock so that
 * timed and posted work runs.
 */
package ads.loader;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import androidx.media3.common.*;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import com.applovin.mediation.adapters.*;
import com.google.android.gms.ads.admanager.AdManagerAd;
import com.smaato.sdk.video.vast.model.*;
import io.bidmachine.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import versions.Version;

@RunWith(RobolectricTestRunner.class)
public class GamLoaderTest {
    /**
     * It is static and shared by all tests, so entries left by one test reach the next unless took
     * clears them.
     */
    public static final List<Object> calls = new ArrayList<>();
    static final AdsFormat I = AdsFormat.Interstitial;
    final AdConfig low = new AdConfig("low", 1), high = new AdConfig("high", 2);
    /**
     * The callback appends 1 to calls, and adLife expects that 1 first once the ad expires.
     */
    final CallbackContent content = new CallbackContent(() -> calls.add(1));

    public static <T> T rec(Class<T> c) {
        // Every proxied call appends its method name and then all its arguments to calls, and the
        // proxy always returns null.
        return (T) java.lang.reflect.Proxy.newProxyInstance(c.getClassLoader(), new Class[] {c}, (p, m, a) -> calls.add(m.getName()) && calls.addAll(asList(a)) ? null : null);
    }

    /**
     * Returns a copy of calls and empties the list, so each assertion sees only the calls made
     * since the last drain.
     */
    public static List<Object> took() {
        var l = new ArrayList<>(calls);
        calls.clear();
        return l;
    }

    /**
     * Advances the main looper's fake clock by ms, which runs delayed and posted tasks as they
     * fall due.
     */
    public static void idle(long ms) {
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
    }

    /**
     * The interstitial config lists low then high with the given cache limit, and Banner has no ad
     * configs. With the final 1000, adLife sees a loaded ad expire exactly 1000 ms after
     * markLoaded.
     */
    GamLoader loader(int limit) {
        var c = new HashMap(Map.of(I, new FormatConfig(I, new ArrayList(List.of(low, high)), limit), AdsFormat.Banner, new FormatConfig(AdsFormat.Banner, new ArrayList(), 1)));
        return new GamLoader(RuntimeEnvironment.getApplication(), null, c, "1", 1000);
    }

    static AdInstance settle(GamLoader l) throws Exception {
        // Polls every 5 ms, at most 1000 times or about 5 s, until the scheduler's interstitial
        // entry in cacheByFormat is empty, because the load finishes on another thread.
        for (int i = 0; !((Map) l.scheduler.cacheByFormat.get(I)).isEmpty(); i++) {
            assertTrue("the preload never finished", i < 1000);
            Thread.sleep(5);
        }
        // Then runs the main-looper work that the load posted, before activeAds is read.
        idle(0);
        // The newest active ad is the last in the list; null means no load produced one.
        return l.activeAds.isEmpty() ? null : (AdInstance) l.activeAds.get(l.activeAds.size() - 1);
    }

    @Test
    public void tryLoadAd() throws Exception {
        var l = loader(2);
        var f = loader(1);
        // Rewarded has no config and Banner has no ad configs, so both requests are refused.
        assertFalse(l.tryLoadAd(AdsFormat.Rewarded) || l.tryLoadAd(AdsFormat.Banner));
        synchronized (l.scheduler.lock) {
            // Both requests are accepted while the scheduler's lock is held, yet afterwards there
            // is only one active ad, loaded with high and in state 3.
            assertTrue(l.tryLoadAd(I) && l.tryLoadAd(I));
        }
        var a = settle(l);
        assertEquals(List.of(1, high, 3), List.of(l.activeAds.size(), a.adConfig, a.state));
        l.tryLoadAd(I);
        // A later request loads with low.
        assertSame(low, settle(l).adConfig);
        // With the limit of 2, a third request is refused.
        assertFalse(l.tryLoadAd(I));
        // failingUnits is static, so it is cleared at the end; with high failing, the loader
        // limited to 1 ends with no active ad.
        AdManagerAd.failingUnits.add("high");
        f.tryLoadAd(I);
        assertNull(settle(f));
        AdManagerAd.failingUnits.clear();
    }

    @Test
    public void units() {
        var l = loader(2);
        var a = new GamAdInstance(l, I, high);
        var b = new GamAdInstance(l, I, high);
        var u = new NetworkAdUnit("1");
        var v = new NetworkAdUnit("2");
        l.activeAds.addAll(List.of(a, b));
        l.putAd(u, a);
        // findActiveAd passes over ads already bound to a unit, so once a is bound it returns b.
        assertSame(b, l.findActiveAd("high"));
        l.putAd(v, b);
        // With both ads bound, no free ad with high remains, and no ad has low at all.
        assertEquals(asList(null, null, a), asList(l.findActiveAd("high"), l.findActiveAd("low"), l.getAdForUnit(u)));
        l.removeAdUnit(v);
        l.removeUnitsFor(a);
        // Once both bindings are removed, the first free match in list order, a, is found again.
        assertEquals(asList(a, null), asList(l.findActiveAd("high"), l.getAdForUnit(u)));
    }

    @Test
    public void adLife() throws Exception {
        var l = loader(1);
        var a = new GamAdInstance(l, I, high);
        l.activeAds.add(a);
        // a.content holds only a weak reference, so the test's content field is what keeps the
        // callback reachable.
        a.content = new java.lang.ref.WeakReference(content);
        a.markLoaded();
        // One millisecond before expiry the ad is still in state 3.
        idle(999);
        assertEquals(3, a.state);
        idle(1);
        // At 1000 ms the content callback has run first, the state is 6 and the AdManagerAd is
        // destroyed.
        assertEquals(List.of(1, 6, true), List.of(took().get(0), a.state, a.ad.destroyed));
        // The expired ad leaves activeAds, and settle returns the ad loaded in its place.
        var n = (GamAdInstance) settle(l);
        var u = new NetworkAdUnit("1");
        l.putAd(u, n);
        // dispose(false) removes the unit binding but keeps the ad in state 3 and in activeAds.
        n.dispose(false);
        assertEquals(asList(3, null, n), asList(n.state, l.getAdForUnit(u), l.activeAds.get(0)));
        // Kind 18 runs with a listener that records 2 when it is closed.
        new dispatch.TaskDispatcher(n, new android.app.Activity(), new ShowListenerAdapter() {
            public void onClosed() { calls.add(2); }
        }, 18).run();
        n.onExpired();
        // After onExpired the first recorded call is the listener's 2, the state is 5, the
        // AdManagerAd is not destroyed and activeAds is empty.
        assertEquals(List.of(2, 5, false, 0), List.of(took().get(0), n.state, n.ad.destroyed, l.activeAds.size()));
    }

    @Test
    public void priorityTable() {
        List<android.util.Pair<versions.VersionRange, ?>> e = PriorityTable.entries;
        var v = new Version(22, 0, 0);
        // Entry 0 ends below 22.0.0 because it holds 21.9.0 but not 22.0.0, entry 1 starts at
        // major 22, and entry 2 has no upper bound.
        assertEquals(asList(true, false, 22, null), asList(e.get(0).first.contains(new Version(21, 9, 0)), e.get(0).first.contains(v), e.get(1).first.lower.major, e.get(2).first.upper));
    }

    @Test
    public void logTexts() {
        var c = new NetworkConfig();
        var r = new m();
        // Each kind's get must match a text built by hand or by AdRequest from the same arguments;
        // kind 0 includes the unit ID n and the config name high.
        assertEquals(List.of("reserveGAMAd (networkAdUnitId - n, GAMAd, high)", "(t) onWaterfallRequestFail - why", AdRequest.a("x", 1.5), AdRequest.d(c, "y"), "processClosed (c) - " + r),
            List.of(new Dispatcher(0, new NetworkAdUnit("n"), new GamAdInstance(loader(1), I, high)).get(), new Dispatcher(4, new waterfall.WaterfallRequest("t"), "why").get(),
                new Dispatcher(27, "x", 1.5).get(), new Dispatcher(28, c, "y").get(), new Dispatcher(3, new k("c"), r).get()));
    }

    @Test
    public void callbacks() {
        var t = new AnalyticsListener.EventTime();
        var al = rec(AnalyticsListener.class);
        var e = new Exception();
        Object[] vs = {new PlaybackException(), e, new PlaybackParameters(), new Tracks(), new androidx.media3.exoplayer.DecoderCounters(), new Metadata(), new VideoSize(4), e};
        var want = new ArrayList<>();
        int i = 0;
        // Kinds 5 through 12 each call one AnalyticsListener method with the event time and the
        // matching value from vs, and this list names the method each kind reaches, in kind order.
        for (var n : List.of("C", "e", "onPlaybackParametersChanged", "onTracksChanged", "D", "onMetadata", "onVideoSizeChanged", "y")) {
            new Dispatcher(i + 5, t, vs[i]).invoke(al);
            want.addAll(asList(n, t, vs[i++]));
        }
        // This Dispatcher records y with only the time and the exception; the long is not among
        // the recorded arguments.
        new Dispatcher(t, e, 5L).invoke(al);
        var flags = new FlagSet();
        // Eight kinds at 3 entries each plus y's 3 put onEvents at index 27, its null player at 28
        // and the Events at 29. Index 29 is replaced by its flags before comparing, so they must
        // be the FlagSet passed here.
        new Dispatcher(0, new androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector(), null).invoke(al, flags);
        new Dispatcher(1, new records.Entry("k", "v"), null).accept(rec(listeners.Listener.class));
        new Dispatcher(0, null, rec(com.amazon.aps.ads.listeners.ApsInitializationListener.class)).onInitializationCompleted(null);
        var sl = rec(com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener.class);
        new Dispatcher(0, null, sl).onUnityAdsTokenReady("u");
        new Dispatcher(0, null, sl).onBidTokenResult("m", null);
        new Dispatcher(0, "key", null).run();
        new Dispatcher(0, null, "app").onShake();
        var tr = new androidx.transition.Transition();
        // The runnable records tr.cancelled, so the expected true shows the transition was marked
        // cancelled before the runnable ran.
        new Dispatcher(0, tr, (Runnable) () -> calls.add(tr.cancelled)).onCancel();
        want.addAll(asList("y", t, e, "onEvents", null, flags, "handle", "k", "v", null, "onInitializationCompleted", null, "onSignalCollected", "u",
            "onSignalCollected", "m", true, "key", "app"));
        var got = took();
        got.set(29, ((AnalyticsListener.Events) got.get(29)).flags);
        // The last two expected values are read from the static last arrays of Aps and
        // CodelessManager, which must hold the key and app strings dispatched above.
        got.addAll(asList(com.amazon.aps.ads.Aps.last[1], com.facebook.appevents.codeless.CodelessManager.last[1]));
        assertEquals(want, got);
        // create returns what the Binding's function yields, here e itself.
        assertSame(e, new Dispatcher(0, "section", new injection.Binding(c -> e)).create(null));
        var parsed = new ArrayList<>();
        Object[] builders = {new Extension.Builder(), new Icon.Builder(), new Verification.Builder(), new VideoClicks.Builder()};
        // Kinds 22 to 25 each add one entry to parsed from their builder, and four entries are
        // expected in all.
        for (i = 22; i < 26; i++) new Dispatcher(i, builders[i - 22], parsed).accept(null);
        var gam = new GoogleAdManagerMediationAdapter();
        var g = new GoogleMediationAdapter();
        // Kinds 17 and 18 pass their strings to the reward handlers of the two adapters, and the
        // model goes to the task handler's onComplete.
        new Dispatcher(17, gam, "p").onUserEarnedReward(null);
        new Dispatcher(18, g, "q").onUserEarnedReward(null);
        var h = new com.facebook.appevents.ml.ModelManager.TaskHandler();
        var model = new com.facebook.appevents.ml.Model();
        new Dispatcher(0, h, model).onComplete(null);
        assertEquals(asList(4, "p", "q", model), asList(parsed.size(), gam.got[0], g.got[0], h.got[0]));
    }
}
