package io.bidmachine;

import static org.junit.Assert.*;

import android.graphics.drawable.ColorDrawable;
import android.os.*;
import android.view.View;
import animation.TransformState;
import appearance.*;
import cacheeditor.Editor;
import com.google.android.gms.appset.AppSetIdInfo;
import common.NetworkAuction;
import core.ResultCallback;
import diskcache.*;
import errors.AdError;
import imagepainter.ImagePainter;
import io.bidmachine.protobuf.*;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.*;
import mediasource.SequentialLoader;
import mraid.*;
import mraidaction.ActionCallback;
import mraiderror.MraidError;
import multimap.KeyMapFactory;
import org.chromium.net.c_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CallbackAdapterTest {
    final List<String> log = new ArrayList<>();
    Object[] args;
    final AdError e = new AdError("x");

    @SuppressWarnings("unchecked")
    <T> T rec(Class<T> c) {
        return (T) Proxy.newProxyInstance(c.getClassLoader(), new Class<?>[] {c}, (p, m, a) -> {
            if (m.getName().equals("hashCode")) return System.identityHashCode(p);
            log.add(m.getName());
            args = a;
            return null;
        });
    }

    @Test
    public void mraidInterstitialEvents() {
        MraidInterstitial i = new MraidInterstitial();
        i.listener = rec(MraidInterstitial.Listener.class);
        CallbackAdapter a = new CallbackAdapter(i, 0);
        MraidView v = new MraidView();
        MraidError err = new MraidError("x");
        ActionCallback cb = rec(ActionCallback.class);
        a.onLoaded(v);
        a.onShown();
        assertTrue(i.isLoaded && i.shown.get());
        a.onOpenBrowser(v, "u", cb);
        a.onPlayVideo("u");
        a.onCalendarEvent(v, "c", cb);
        a.onCalendarEventRequest(v, "c", cb);
        a.onOpenPrivacySheet(v, new PrivacySheetInfo());
        a.onExpired(err);
        a.onShowFailed(err);
        assertTrue(i.failed && !i.isLoaded && !i.shown.get());
        a.onLoadFailed(err);
        a.onClose();
        a.onClose();
        assertEquals("[onLoaded, onShown, onOpenBrowser, onCalendarEvent, onCalendarEventRequest, onOpenPrivacySheet,"
                + " onExpired, onShowFailed, onLoadFailed, onClose]", log.toString());
        i.closed = false;
        i.destroyOnClose = true;
        a.onClose();
        assertNull(i.listener);
    }

    @Test
    public void initRetriesBackOffAndReset() {
        int[] runs = {0};
        InitRequestScheduler s = new InitRequestScheduler(rec(ResultCallback.class), rec(EventTracker.class), () -> runs[0]++);
        CallbackAdapter a = new CallbackAdapter(new InitRequestCallback(s), 0);
        ShadowLooper main = Shadows.shadowOf(Looper.getMainLooper());
        a.onFailure(e);
        assertArrayEquals(new Object[] {TrackEventType.InitLoading, null, null, e}, args);
        assertEquals(1000, s.retryDelay);
        main.idleFor(Duration.ofMillis(999));
        assertEquals(0, runs[0]);
        main.idleFor(Duration.ofMillis(1));
        a.onFailure(e);
        assertEquals(2000, s.retryDelay);
        s.retryDelay = 40000;
        a.onFailure(e);
        assertEquals(60000, s.retryDelay);
        a.onSuccess(new InitResponse());
        assertTrue(args[3] == null && s.retryDelay == 0);
        main.idleFor(Duration.ofMinutes(2));
        s.pendingRequests.add(1);
        a.onFailure(e);
        assertEquals(0, s.retryDelay);
        main.idle();
        assertEquals(2, runs[0]);
        assertEquals("[onFailure, eventFinish, onFailure, eventFinish, onFailure, eventFinish, onSuccess, eventFinish,"
                + " eventFinish]", log.toString());
    }

    static CachedAdResponse resp(double price) {
        return new CachedAdResponse(new RequestParameters(AdsFormat.Banner), price, AdCacheControl.AD_CACHE_CONTROL_ENABLED, 1);
    }

    @Test
    public void auctionResultsCacheReleaseOrFail() {
        List<CachedAdResponse> cached = AdResponseManager.getInstance().responses;
        cached.clear();
        AdResponseManager.placementControls.put("Banner", new AdCachePlacementControl(1, 2));
        AdRequestAuctionListener l = new AdRequestAuctionListener(new AdRequest(), null, "url");
        NetworkAdUnitManager u = new NetworkAdUnitManager();
        NetworkAuction open = new NetworkAuction(u, l);
        CachedAdResponse r = resp(1), unlocked = resp(5), cheap = resp(0.5), later = resp(3), dear = resp(6);
        new CallbackAdapter(open, 0).onAuctionResult(r);
        assertTrue(r.getState() == 2 && l.adRequest.response == r && open.finished.get());
        assertEquals("url1", l.adRequest.auctionUrl + u.auctionResult);
        new CallbackAdapter(open, 0).onAuctionResult(unlocked);
        new CallbackAdapter(open, 0).onAuctionResult(cheap);
        assertTrue(cheap.destroyed && !unlocked.destroyed && unlocked.getState() == 1);
        assertEquals(Arrays.asList(r, unlocked), cached);
        new CallbackAdapter(new NetworkAuction(u, l), 0).onAuctionResult(later);
        assertTrue(r.destroyed && r.getState() == 1);
        new CallbackAdapter(open, 0).onAuctionResult(dear);
        assertTrue(unlocked.destroyed);
        assertEquals(Arrays.asList(later, dear), cached);
        new CallbackAdapter(open = new NetworkAuction(u, l), 0).onAuctionFailed(e);
        assertTrue(u.auction == null && u.auctionResult == null && open.finished.get() && l.adRequest.error == e);
    }

    static class L implements SequentialLoader {
        long next = 10, buffered = 5, reevaluated;
        boolean loading;

        public boolean continueLoading(long p) {
            next = Long.MIN_VALUE;
            return true;
        }

        public long getBufferedPositionUs() { return buffered; }

        public long getNextLoadPositionUs() { return next; }

        public boolean isLoading() { return loading; }

        public void reevaluateBuffer(long p) { reevaluated = p; }
    }

    @Test
    public void compositeLoader() {
        L x = new L(), y = new L();
        y.next = 20;
        y.buffered = Long.MIN_VALUE;
        CallbackAdapter a = new CallbackAdapter(new SequentialLoader[] {x, y}, 0);
        assertEquals(10, a.getNextLoadPositionUs());
        assertEquals(5, a.getBufferedPositionUs());
        assertFalse(a.isLoading());
        y.loading = true;
        assertTrue(a.isLoading() && a.continueLoading(15));
        assertEquals(Long.MIN_VALUE, a.getNextLoadPositionUs());
        assertFalse(a.continueLoading(15));
        x.buffered = Long.MIN_VALUE;
        assertEquals(Long.MIN_VALUE, a.getBufferedPositionUs());
        a.reevaluateBuffer(7);
        assertEquals(14, x.reevaluated + y.reevaluated);
    }

    static void st(TransformState s, float alpha, float x, float y) {
        assertArrayEquals(new float[] {alpha, x, y}, new float[] {s.alpha, s.translationX, s.translationY}, 0);
    }

    @Test
    public void appearanceStates() {
        View v = new View(RuntimeEnvironment.getApplication());
        v.measure(1073741924, 1073741874);
        v.setTranslationY(3);
        AppearanceParams p = new AppearanceParams();
        CallbackAdapter a = new CallbackAdapter(p);
        st(a.getStartState(v, EventType.Show), 1, 0, 3);
        p.eventConfigs.put(EventType.Show, new EventConfig(2, null));
        st(a.getStartState(v, EventType.Show), 1, -100, 3);
        st(a.getEndState(v, EventType.Show), 1, 0, 0);
        st(a.getStartState(v, EventType.Hide), 1, 0, 3);
        p.eventConfigs.put(EventType.Hide, new EventConfig(2, Direction.Top));
        st(a.getEndState(v, EventType.Hide), 1, 0, 50);
        p.eventConfigs.put(EventType.Hide, new EventConfig(1, null));
        st(a.getEndState(v, EventType.Hide), 0, 0, 3);
    }

    @Test
    public void upcAEncodesAsEan13OfLeadingZero() {
        String[] l = "0001101 0011001 0010011 0111101 0100011 0110001 0101111 0111011 0110111 0001011".split(" ");
        String d = "036000291452", want = "101";
        for (int i = 0; i < 12; i++) {
            String c = l[d.charAt(i) - '0'];
            want += (i == 6 ? "01010" : "") + (i < 6 ? c : c.replace('0', '2').replace('1', '0').replace('2', '1'));
        }
        CallbackAdapter a = new CallbackAdapter(0);
        for (String s : new String[] {d, "03600029145"}) {
            String got = "";
            for (int x = 0; x < 95; x++) got += a.encode(s, 15, null).get(x, 0) ? '1' : '0';
            assertEquals(want + "101", got);
        }
        assertTrue(assertThrows(IllegalArgumentException.class, () -> a.encode(d, 14, null)).getMessage().endsWith(" 14"));
        assertThrows(IllegalArgumentException.class, () -> a.encode("036000291453", 15, null));
    }

    @Test
    public void networkConfigParamsAndMediationConfigs() {
        NetworkConfig c = new NetworkConfig();
        c.networkParams.put("app", "1");
        CallbackAdapter a = new CallbackAdapter(c, 0);
        a.obtainNetworkParams().clear();
        assertEquals("1", a.getFromNetworkParams("app"));
        assertNull(a.obtainNetworkMediationConfigs(AdsFormat.Banner));
        c.typedMediationConfigs = new EnumMap<>(AdsFormat.class);
        c.typedMediationConfigs.put(AdsFormat.Banner, Arrays.asList(Collections.singletonMap("unit", "u"), null));
        assertEquals("{Banner=[{app=1, unit=u}]}", a.obtainNetworkMediationConfigs(AdsFormat.Banner, AdsFormat.Interstitial).toString());
        assertNull(a.obtainNetworkMediationConfigs());
        assertEquals("1", a.removeFromNetworkParams("app"));
        assertNull(a.getFromNetworkParams("app"));
    }

    @Test
    public void forwardedEvents() throws Exception {
        AdView view = new AdView();
        view.externalListener = rec(AdListener.class);
        CallbackAdapter a = new CallbackAdapter(view, 0);
        ViewAd ad = new ViewAd();
        a.onAdLoaded(ad);
        assertTrue(view.shown);
        a.onAdLoadFailed(ad, e);
        a.onAdShowFailed(ad, e);
        a.onAdImpression(ad);
        a.onAdClicked(ad);
        a.onAdExpired(ad);
        NetworkAdapter n = new NetworkAdapter();
        n.isInitializing.set(true);
        n.initializeCallbackSet.add(rec(NetworkAdapter.InitializeCallback.class));
        n.initializeCallbackSet.add(rec(NetworkAdapter.InitializeCallback.class));
        new CallbackAdapter(n, 0).onSuccess();
        assertTrue(n.isInitialized.get() && !n.isInitializing.get() && n.initializeCallbackSet.isEmpty());
        n.initializeCallbackSet.add(rec(NetworkAdapter.InitializeCallback.class));
        new CallbackAdapter(n, 0).onFail("m");
        assertFalse(n.isInitialized.get());
        assertEquals("[onAdLoaded, onAdLoadFailed, onAdShowFailed, onAdImpression, onAdClicked, onAdExpired, onSuccess,"
                + " onSuccess, onFail]", log.toString());
        ViewAdObject o = new ViewAdObject();
        a = new CallbackAdapter(o, 0);
        assertTrue(a.onVisibilityShown());
        assertFalse(a.onVisibilityShown());
        a.onVisibilityImpression();
        assertTrue(o.processCallback.impression);
        AppSetIdHolder h = new AppSetIdHolder();
        a = new CallbackAdapter(h, 2);
        a.onSuccess(new AppSetIdInfo("app", 1));
        assertNull(h.appSetId);
        a.onSuccess(new AppSetIdInfo("dev", 2));
        assertEquals("dev", h.appSetId);
        SynchronousQueue<Object> q = new SynchronousQueue<>();
        new CallbackAdapter(new ResultCallback() {
            public void onSuccess(Object r) { q.offer(Thread.currentThread().getName() + r); }

            public void onFailure(Object r) {}
        }, 0).onInstallReferrerSetupFinished(0);
        assertTrue(q.poll(5, TimeUnit.SECONDS).toString().matches("Thread-\\d+0"));
        ImagePainter p = new ImagePainter();
        ColorDrawable d = new ColorDrawable();
        new CallbackAdapter(p, 0).onStart(d);
        assertSame(d, p.state.painter);
        new CallbackAdapter(p, 0).onStart(null);
        assertNull(p.state.painter);
    }

    @Test
    public void diskCacheFileChannelAndMultimapConfig() throws Exception {
        DiskCache cache = new DiskCache();
        CacheEntry entry = new CacheEntry("k");
        cache.entries.put("k", entry);
        assertSame(entry, new CallbackAdapter(new Editor(cache, entry), 0).fetchEntry().snapshot);
        assertNull(new CallbackAdapter(new Editor(cache, new CacheEntry("gone")), 0).fetchEntry());
        File f = File.createTempFile("upload", "");
        Files.write(f.toPath(), "hello".getBytes());
        c_2 upload = new c_2(new CallbackAdapter(f, 20));
        ByteBuffer buf = ByteBuffer.allocate(5);
        upload.d().read(buf);
        assertEquals("hello" + 5, new String(buf.array()) + upload.getLength());
        ParcelFileDescriptor fd = ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_ONLY);
        assertEquals(5, new CallbackAdapter(fd, 0).B().size());
        ParcelFileDescriptor pipe = new ParcelFileDescriptor(fd) {
            public long getStatSize() { return -1; }

            public void close() {}
        };
        assertThrows(IllegalArgumentException.class, () -> new CallbackAdapter(pipe, 0).B());
        assertTrue(new CallbackAdapter(new KeyMapFactory(0), 0).createConfig().map instanceof HashMap);
        assertTrue(new CallbackAdapter(new KeyMapFactory(1), 0).createConfig().map instanceof TreeMap);
    }
}
