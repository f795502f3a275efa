package ads.loader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.util.Pair;
import com.google.android.gms.ads.admanager.AdManagerAd;
import dispatch.TaskDispatcher;
import io.bidmachine.AdsFormat;
import io.bidmachine.NetworkAdUnit;
import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import versions.Version;
import versions.VersionRange;

@RunWith(RobolectricTestRunner.class)
public class GamLoaderTest {
    static final AdsFormat I = AdsFormat.Interstitial;
    final AdConfig low = new AdConfig("low", 1), high = new AdConfig("high", 2);
    final List<Object> heard = new ArrayList<>();

    GamLoader loader(int limit) {
        HashMap configs = new HashMap();
        configs.put(I, new FormatConfig(I, new ArrayList(List.of(low, high)), limit));
        configs.put(AdsFormat.Banner, new FormatConfig(AdsFormat.Banner, new ArrayList(), 1));
        return new GamLoader(RuntimeEnvironment.getApplication(), null, configs, "1", 1000);
    }

    static void settle(GamLoader l) throws Exception {
        while (!((Map) l.scheduler.cacheByFormat.get(I)).isEmpty()) Thread.sleep(5);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tryLoadAdPreloadsOnePerFormatUpToItsLimit() throws Exception {
        GamLoader l = loader(2);
        assertFalse(l.tryLoadAd(AdsFormat.Rewarded));
        assertFalse(l.tryLoadAd(AdsFormat.Banner));
        synchronized (l.scheduler.lock) {
            assertTrue(l.tryLoadAd(I));
            assertTrue(l.tryLoadAd(I));
        }
        settle(l);
        AdInstance ad = (AdInstance) l.activeAds.get(0);
        assertEquals(1, l.activeAds.size());
        assertSame(high, ad.adConfig);
        assertEquals(3, ad.state);
        l.tryLoadAd(I);
        settle(l);
        assertSame(low, ((AdInstance) l.activeAds.get(1)).adConfig);
        assertFalse(l.tryLoadAd(I));

        AdManagerAd.failingUnits.add("low");
        GamLoader failing = loader(1);
        failing.formatConfigs.put(I, new FormatConfig(I, new ArrayList(List.of(low)), 1));
        failing.tryLoadAd(I);
        settle(failing);
        AdManagerAd.failingUnits.clear();
        assertTrue(failing.activeAds.isEmpty());
    }

    @Test
    public void unitsBindAndUnbind() {
        GamLoader l = loader(2);
        GamAdInstance a = new GamAdInstance(l, I, high), b = new GamAdInstance(l, I, high);
        l.activeAds.addAll(List.of(a, b));
        NetworkAdUnit u1 = new NetworkAdUnit("1"), u2 = new NetworkAdUnit("2"), u3 = new NetworkAdUnit("3");
        assertSame(a, l.findActiveAd("high"));
        assertNull(l.findActiveAd("low"));
        l.putAd(u1, a);
        l.putAd(u2, a);
        l.putAd(u3, b);
        assertSame(a, l.getAdForUnit(u1));
        assertNull(l.findActiveAd("high"));
        l.removeAdUnit(u3);
        assertNull(l.getAdForUnit(u3));
        assertSame(b, l.findActiveAd("high"));
        l.removeUnitsFor(a);
        assertNull(l.getAdForUnit(u1));
        assertNull(l.getAdForUnit(u2));
        assertSame(a, l.findActiveAd("high"));
    }

    @Test
    public void adExpiresClosesAndDisposes() throws Exception {
        GamLoader l = loader(1);
        GamAdInstance ad = new GamAdInstance(l, I, high);
        l.activeAds.add(ad);
        ad.content = new WeakReference(new CallbackContent(() -> heard.add("expired")));
        ad.markLoaded();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertEquals(3, ad.state);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(List.of("expired"), heard);
        assertEquals(6, ad.state);
        assertTrue(ad.ad.destroyed);
        settle(l);
        GamAdInstance next = (GamAdInstance) l.activeAds.get(0);
        assertNotSame(ad, next);
        assertEquals(3, next.state);

        NetworkAdUnit unit = new NetworkAdUnit("1");
        l.putAd(unit, next);
        next.dispose(false);
        assertNull(l.getAdForUnit(unit));
        assertSame(next, l.activeAds.get(0));
        next.markClosed();
        assertEquals(5, next.state);
        assertTrue(l.activeAds.isEmpty());
        next.onExpired();
        assertEquals(5, next.state);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(l.activeAds.isEmpty());
        assertFalse(next.ad.destroyed);
    }

    @Test
    public void loadAndShowTasksSetStateAndReportErrors() {
        GamLoader l = loader(1);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GamAdInstance ad = new GamAdInstance(l, I, high);
        ShowListenerAdapter listener = new ShowListenerAdapter() {
            public void onShown() { heard.add("shown"); }
            public void onClosed() { heard.add("closed"); }
            public void onShowError(errors.AdError e) { heard.add(e.cause); }
        };
        new TaskDispatcher(ad, activity, (callbacks.LoadCallback) () -> heard.add("error"), 17).run();
        assertEquals(3, ad.state);
        new TaskDispatcher(ad, activity, listener, 18).run();
        assertEquals(5, ad.state);
        assertEquals(List.of("shown", "closed"), heard);
        RuntimeException boom = new RuntimeException();
        ActivityAdInstance bad = new ActivityAdInstance(l, I, low) {
            public void show(Context c, params.ShowParams p) {}
            public void load(Context c, callbacks.LoadCallback cb) { throw boom; }
            public void showInActivity(Activity a, ShowCallback cb) { throw boom; }
        };
        heard.clear();
        new TaskDispatcher(bad, activity, (callbacks.LoadCallback) () -> heard.add("error"), 17).run();
        assertEquals(2, bad.state);
        new TaskDispatcher(bad, activity, listener, 18).run();
        assertEquals(4, bad.state);
        assertEquals(List.of("error", boom), heard);
    }

    @Test
    public void priorityTableRangesAscendOpenEnded() {
        List<Pair<VersionRange, compat.VersionEntry>> e = PriorityTable.entries;
        assertEquals(List.of(0, 1, 2), List.of(e.get(0).second.index, e.get(1).second.index, e.get(2).second.index));
        assertTrue(e.get(0).first.contains(new Version(21, 0, 0)));
        assertTrue(e.get(0).first.contains(new Version(21, 9, 9)));
        assertFalse(e.get(0).first.contains(new Version(22, 0, 0)));
        assertFalse(e.get(0).first.contains(new Version(20, 9, 0)));
        assertTrue(e.get(1).first.contains(new Version(22, 0, 0)));
        assertNull(e.get(2).first.upper);
        assertTrue(e.get(2).first.contains(new Version(99, 0, 0)));
    }
}
