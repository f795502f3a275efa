/*
 * Exercises CallbackAdapter, which wraps a target and, through the single adapter type, exposes
 * many callback and helper interfaces that forward to that target. Most tests build it with mode 0
 * through ca, while others pass a different integer or no mode. rec makes dynamic-proxy listeners
 * that log each invoked method name and keep its arguments. The assertions then check both the
 * target's own fields and the order of listener calls. The areas covered are MRAID interstitial
 * events, init retry backoff, auction results, composite sequential loaders, appearance animation
 * states, a barcode encoder, network configuration, callbacks on ad views and network adapters, a
 * disk cache editor, file uploads and channels, and map factories.
 */
package io.bidmachine;

import static org.junit.Assert.*;

import android.os.ParcelFileDescriptor;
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
import java.lang.reflect.Proxy;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import mediasource.SequentialLoader;
import mraid.*;
import mraidaction.ActionCallback;
import mraiderror.MraidError;
import multimap.KeyMapFactory;
import java.nio.ByteBuffer;
import org.chromium.net.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CallbackAdapterTest {
    /**
     * Method names of every logged proxy call across all proxies, in call order.
     */
    final List<String> log = new ArrayList<>();
    /**
     * Arguments of the most recent proxy call only; each call overwrites them.
     */
    Object[] args;
    final AdError e = new AdError("x");

    <T> T rec(Class<T> c) {
        return (T) Proxy.newProxyInstance(c.getClassLoader(), new Class<?>[] {c}, (p, m, a) -> {
            // hashCode is answered with the identity hash and not logged, so proxies can sit in
            // hash-based collections such as initializeCallbackSet without adding entries to log.
            if (m.getName().equals("hashCode")) return System.identityHashCode(p);
            log.add(m.getName());
            args = a;
            return null;
        });
    }

    static CallbackAdapter ca(Object target) {
        return new CallbackAdapter(target, 0);
    }

    @Test
    public void mraidEvents() {
        var i = new MraidInterstitial();
        i.listener = rec(MraidInterstitial.Listener.class);
        var a = ca(i);
        var v = new MraidView();
        var err = new MraidError("x");
        var cb = rec(ActionCallback.class);
        a.onLoaded(v);
        a.onShown();
        assertTrue(i.isLoaded && i.shown.get());
        a.onOpenBrowser(v, "u", cb);
        a.onCalendarEvent(v, "c", cb);
        a.onCalendarEventRequest(v, "c", cb);
        a.onOpenPrivacySheet(v, new PrivacySheetInfo());
        a.onExpired(err);
        a.onShowFailed(err);
        // A show failure is expected to clear both loaded and shown and to set failed.
        assertTrue(i.failed && !i.isLoaded && !i.shown.get());
        i.failed = false;
        a.onLoadFailed(err);
        assertTrue(i.failed);
        a.onClose();
        a.onClose();
        i.closed = false;
        i.destroyOnClose = true;
        // With closed reset and destroyOnClose set, this third close nulls the listener and is not
        // logged, so the log below ends with only two onClose entries.
        a.onClose();
        assertNull(i.listener);
        assertEquals("[onLoaded, onShown, onOpenBrowser, onCalendarEvent, onCalendarEventRequest, onOpenPrivacySheet,"
                + " onExpired, onShowFailed, onLoadFailed, onClose, onClose]", log.toString());
    }

    @Test
    public void initRetries() {
        int[] runs = {0};
        var s = new InitRequestScheduler(rec(ResultCallback.class), rec(EventTracker.class), () -> runs[0]++);
        var a = ca(new InitRequestCallback(s));
        var main = ShadowLooper.shadowMainLooper();
        a.onFailure(e);
        // The fourth tracked argument carries the error, and a later success sends null there.
        assertArrayEquals(new Object[] {TrackEventType.InitLoading, null, null, e}, args);
        main.idleFor(999, TimeUnit.MILLISECONDS);
        // No retry has run after 999 ms of the main looper.
        assertEquals(0, runs[0]);
        main.idleFor(1, TimeUnit.MILLISECONDS);
        a.onFailure(e);
        // A second failure doubles the delay to 2000 ms.
        assertEquals(2000, s.retryDelay);
        s.retryDelay = 40000;
        a.onFailure(e);
        // Doubling 40000 would give 80000, but the delay is expected to stop at 60000.
        assertEquals(60000, s.retryDelay);
        a.onSuccess(new InitResponse());
        // Success tracks with no error and resets the delay to 0.
        assertTrue(args[3] == null && s.retryDelay == 0);
        main.idleFor(2, TimeUnit.MINUTES);
        s.pendingRequests.add(1);
        a.onFailure(e);
        main.idle();
        assertEquals(2, runs[0] + s.retryDelay);
        // Nine calls in total reached the two proxies during the test.
        assertEquals(9, log.size());
    }

    static CachedAdResponse resp(double price) {
        // A cache-enabled Banner response at the given price; the auction test compares these
        // prices.
        return new CachedAdResponse(new RequestParameters(AdsFormat.Banner), price,
                AdCacheControl.AD_CACHE_CONTROL_ENABLED, 1);
    }

    @Test
    public void auctionResults() {
        var cached = AdResponseManager.getInstance().responses;
        cached.clear();
        AdResponseManager.placementControls.put("Banner", new AdCachePlacementControl(1, 2));
        var l = new AdRequestAuctionListener(new AdRequest(), null, "url");
        var u = new NetworkAdUnitManager();
        var open = new NetworkAuction(u, l);
        CachedAdResponse r = resp(1), free = resp(5), low = resp(0.5), mid = resp(3), top = resp(6);
        ca(open).onAuctionResult(r);
        // The first result wins: its state becomes 2, it becomes the request's response, and the
        // auction is marked finished.
        assertTrue(r.getState() == 2 && l.adRequest.response == r && open.finished.get());
        assertEquals("url1", l.adRequest.auctionUrl + u.auctionResult);
        ca(open).onAuctionResult(free);
        ca(open).onAuctionResult(low);
        // Results arriving after the finish are cached or dropped: price 0.5 is destroyed, while
        // price 5 is kept with state 1.
        assertTrue(low.destroyed && !free.destroyed && free.getState() == 1);
        ca(new NetworkAuction(u, l)).onAuctionResult(mid);
        // A new auction taking price 3 destroys the earlier winner at price 1 and sets its state
        // to 1.
        assertTrue(r.destroyed && r.getState() == 1);
        ca(open).onAuctionResult(top);
        assertTrue(free.destroyed);
        // After price 6 arrives, the price 5 response is destroyed, leaving the cache holding the
        // responses at prices 3 and 6.
        assertEquals(Arrays.asList(mid, top), cached);
        ca(open = new NetworkAuction(u, l)).onAuctionFailed(e);
        // A failure clears the unit's auction and result, finishes the auction, and sets the
        // request's error.
        assertTrue(u.auction == null && u.auctionResult == null && open.finished.get() && l.adRequest.error == e);
    }

    /**
     * Stub loader whose continueLoading sets next to Long.MIN_VALUE and returns true, so each stub
     * makes progress only once.
     */
    static class L implements SequentialLoader {
        long next = 10, buffered = 5, reevaluated;
        boolean loading;

        public boolean continueLoading(long p) {
            return (next = Long.MIN_VALUE) < 0;
        }

        public long getBufferedPositionUs() {
            return buffered;
        }

        public long getNextLoadPositionUs() {
            return next;
        }

        public boolean isLoading() {
            return loading;
        }

        public void reevaluateBuffer(long p) {
            reevaluated = p;
        }
    }

    @Test
    public void loaders() {
        L x = new L(), y = new L();
        y.next = 20;
        y.buffered = Long.MIN_VALUE;
        var a = ca(new SequentialLoader[] {x, y});
        // Long.MIN_VALUE entries are expected to be skipped and the smallest of the rest taken:
        // next is min(10, 20) = 10 and buffered is 5 because y reports MIN, so 10 + 5 = 15.
        assertEquals(15, a.getNextLoadPositionUs() + a.getBufferedPositionUs());
        assertFalse(a.isLoading());
        y.loading = true;
        assertTrue(a.isLoading() && a.continueLoading(15));
        // After one round both stubs report MIN for next, so a second call makes no progress.
        assertFalse(a.continueLoading(15));
        x.buffered = Long.MIN_VALUE;
        // Once every child reports MIN for both positions, the composite reports MIN for both.
        assertEquals(Long.MIN_VALUE, a.getNextLoadPositionUs() & a.getBufferedPositionUs());
        a.reevaluateBuffer(7);
        // The position is passed to every child: 7 + 7 = 14.
        assertEquals(14, x.reevaluated + y.reevaluated);
    }

    static void st(TransformState s, float alpha, float x, float y) {
        // Compares alpha and both translations with zero tolerance.
        assertArrayEquals(new float[] {alpha, x, y}, new float[] {s.alpha, s.translationX, s.translationY}, 0);
    }

    @Test
    public void appearance() {
        var v = new View(RuntimeEnvironment.getApplication());
        // Each spec is MeasureSpec.EXACTLY (1 << 30 = 1073741824) plus a size, so the view
        // measures 100 by 50.
        v.measure(1073741924, 1073741874);
        v.setTranslationY(3);
        var p = new AppearanceParams();
        var a = new CallbackAdapter(p);
        // With no config, Show starts at the view's current translationY of 3 and ends at 0.
        st(a.getStartState(v, EventType.Show), 1, 0, 3);
        st(a.getEndState(v, EventType.Show), 1, 0, 0);
        p.eventConfigs.put(EventType.Show, new EventConfig(2, null));
        // Config 2 with no direction starts Show at translationX -100, the negative measured
        // width.
        st(a.getStartState(v, EventType.Show), 1, -100, 3);
        p.eventConfigs.put(EventType.Hide, new EventConfig(2, Direction.Top));
        st(a.getStartState(v, EventType.Hide), 1, 0, 3);
        // Hide with Direction.Top ends at translationY 50, the measured height.
        st(a.getEndState(v, EventType.Hide), 1, 0, 50);
        p.eventConfigs.put(EventType.Hide, new EventConfig(1, null));
        // Config 1 fades Hide to alpha 0 and leaves the translations as they are.
        st(a.getEndState(v, EventType.Hide), 0, 0, 3);
    }

    @Test
    public void upcA() {
        var a = new CallbackAdapter(0);
        String got = "";
        // Reads 95 columns of row 0, the module width of a UPC-A symbol, into a string of 0s and
        // 1s.
        for (int x = 0; x < 95; x++) got += a.encode("03600029145", 15, null).get(x, 0) ? 1 : 0;
        assertEquals(
                "10100011010111101010111100011010001101000110101010110110011101001100110101110010011101101100101",
                got);
        // Format 14 is rejected, with a message ending in the format number.
        assertTrue(assertThrows(IllegalArgumentException.class, () -> a.encode("0", 14, null)).getMessage()
                .endsWith(" 14"));
    }

    @Test
    public void networkViewAndInitEvents() throws Exception {
        var c = new NetworkConfig();
        c.networkParams.put("app", "1");
        var a = ca(c);
        c.typedMediationConfigs = Map.of(AdsFormat.Banner, Arrays.asList(Map.of("unit", "u"), null));
        assertEquals("{Banner=[{app=1, unit=u}]}",
                a.obtainNetworkMediationConfigs(AdsFormat.Banner, AdsFormat.Interstitial).toString());
        assertEquals("1{app=1}1",
                a.getFromNetworkParams("app") + a.obtainNetworkParams() + a.removeFromNetworkParams("app"));
        var av = new AdView();
        av.externalListener = rec(AdListener.class);
        var ad = new ViewAd();
        ca(av).onAdLoaded(ad);
        // Loading marks the view shown, and each event below is forwarded to the external
        // listener.
        assertTrue(av.shown);
        ca(av).onAdLoadFailed(ad, e);
        ca(av).onAdShowFailed(ad, e);
        ca(av).onAdImpression(ad);
        ca(av).onAdClicked(ad);
        ca(av).onAdExpired(ad);
        var n = new NetworkAdapter();
        var waiting = n.initializeCallbackSet;
        var k = NetworkAdapter.InitializeCallback.class;
        waiting.add(rec(k));
        waiting.add(rec(k));
        ca(n).onSuccess();
        // Both waiting callbacks receive onSuccess, which accounts for the two onSuccess entries
        // in the log, and the set is then emptied.
        assertTrue(n.isInitialized.get() && waiting.isEmpty());
        waiting.add(rec(k));
        ca(n).onFail("m");
        assertFalse(n.isInitialized.get());
        assertEquals("[onAdLoaded, onAdLoadFailed, onAdShowFailed, onAdImpression, onAdClicked, onAdExpired, onSuccess,"
                + " onSuccess, onFail]", log.toString());
        var o = new ViewAdObject();
        assertTrue(ca(o).onVisibilityShown());
        ca(o).onVisibilityImpression();
        assertTrue(o.processCallback.impression);
        var h = new AppSetIdHolder();
        new CallbackAdapter(h, 2).onSuccess(new AppSetIdInfo("dev", 2));
        new CallbackAdapter(h, 2).onSuccess(new AppSetIdInfo("app", 1));
        // The second result does not replace the id stored from the first.
        assertEquals("dev", h.appSetId);
        var q = new LinkedBlockingQueue<>();
        ca(new ResultCallback() {
            public void onSuccess(Object r) {
                q.offer(Thread.currentThread().getName() + r);
            }

            public void onFailure(Object r) {}
        }).onInstallReferrerSetupFinished(0);
        // The callback runs off the test thread on a thread named Thread-N, and the appended
        // result ends in 0; poll waits because delivery is asynchronous.
        assertTrue(q.poll(5, TimeUnit.SECONDS).toString().matches("Thread-\\d+0"));
        var p = new ImagePainter();
        var d = new android.graphics.drawable.ColorDrawable();
        ca(p).onStart(d);
        assertSame(d, p.state.painter);
    }

    @Test
    public void diskCacheChannelConfig() throws Exception {
        var dc = new DiskCache();
        var ce = new CacheEntry("k");
        dc.entries.put("k", ce);
        assertSame(ce, ca(new Editor(dc, ce)).fetchEntry().snapshot);
        // An editor for a key not present in the cache fetches null.
        assertNull(ca(new Editor(dc, new CacheEntry("gone"))).fetchEntry());
        var f = Files.write(Files.createTempFile("upload", ""), "hello".getBytes()).toFile();
        var buf = ByteBuffer.allocate(8);
        var sink = new UploadDataSink() {
            public void onReadSucceeded(boolean last) {}

            public void onRewindSucceeded() {}
        };
        new FileUploadProvider(new CallbackAdapter(f, 20)).read(sink, buf);
        // The provider copies the file's five bytes into the buffer, and the buffer's position
        // marks how many bytes were read.
        assertEquals("hello", new String(buf.array(), 0, buf.position()));
        var fd = ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_ONLY);
        assertEquals(5, ca(ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_ONLY)).openChannel().size());
        var noSize = new ParcelFileDescriptor(fd) {
            public long getStatSize() {
                return -1;
            }

            public void close() {}
        };
        // A stat size of -1 makes openChannel throw.
        assertThrows(IllegalArgumentException.class, () -> ca(noSize).openChannel());
        // Mode 0 gives a HashMap and mode 1 a TreeMap.
        assertTrue(ca(new KeyMapFactory(0)).createConfig().map instanceof HashMap);
        assertTrue(ca(new KeyMapFactory(1)).createConfig().map instanceof TreeMap);
    }
}
