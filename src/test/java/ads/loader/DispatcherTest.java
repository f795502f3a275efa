package ads.loader;

import static org.junit.Assert.*;

import android.content.Context;
import androidx.media3.common.*;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.transition.Transition;
import com.amazon.aps.ads.Aps;
import com.amazon.aps.ads.listeners.ApsInitializationListener;
import com.amazon.aps.ads.model.ApsInitializationStatus;
import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener;
import com.applovin.mediation.adapters.*;
import com.facebook.appevents.codeless.CodelessManager;
import com.facebook.appevents.ml.Model;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.internal.FetchedAppSettings;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.smaato.sdk.video.vast.parser.ParseResult;
import io.bidmachine.*;
import java.io.File;
import java.lang.reflect.Proxy;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DispatcherTest {
    public static final List<Object> calls = new ArrayList<>();

    /** A listener that logs each call's method name and arguments into calls. */
    public static <T> T rec(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[] {type}, (p, m, a) -> {
            calls.add(m.getName());
            calls.addAll(Arrays.asList(a));
            return null;
        });
    }

    static List<Object> took() {
        List<Object> got = new ArrayList<>(calls);
        calls.clear();
        return got;
    }

    @Test
    public void getBuildsLogTexts() {
        GamLoader l = new GamLoader(RuntimeEnvironment.getApplication(), null, new HashMap(), "1", 1);
        GamAdInstance ad = new GamAdInstance(l, AdsFormat.Banner, new AdConfig("u", 1));
        assertEquals("reserveGAMAd (networkAdUnitId - n, GAMAd, u)", new Dispatcher(0, new NetworkAdUnit("n"), ad).get());
        assertEquals("(t) onWaterfallRequestFail - why", new Dispatcher(4, new waterfall.WaterfallRequest("t"), "why").get());
        assertEquals(AdRequest.a("x", 1.5), new Dispatcher(27, "x", 1.5).get());
        NetworkConfig config = new NetworkConfig();
        assertEquals(AdRequest.d(config, "y"), new Dispatcher(28, config, "y").get());
        m result = new m();
        assertEquals("processClosed (c) - " + result, new Dispatcher(3, new k("c"), result).get());
    }

    @Test
    public void analyticsEventsReachTheirListenerMethods() {
        AnalyticsListener listener = rec(AnalyticsListener.class);
        AnalyticsListener.EventTime t = new AnalyticsListener.EventTime();
        Object[][] cases = {{5, "C", new PlaybackException()}, {6, "e", new Exception()}, {7, "onPlaybackParametersChanged", new PlaybackParameters()},
            {8, "onTracksChanged", new Tracks()}, {9, "D", new DecoderCounters()}, {10, "onMetadata", new Metadata()},
            {11, "onVideoSizeChanged", new VideoSize(4)}, {3, "y", "v"}};
        for (Object[] c : cases) {
            new Dispatcher((Integer) c[0], t, c[2]).invoke(listener);
            assertEquals(List.of(c[1], t, c[2]), took());
        }
        new Dispatcher(t, "w", 5L).invoke(listener);
        assertEquals(List.of("y", t, "w"), took());
        DefaultAnalyticsCollector collector = new DefaultAnalyticsCollector();
        collector.f = "times";
        Player player = new Player() {};
        FlagSet flags = new FlagSet();
        new Dispatcher(0, collector, player).invoke(listener, flags);
        AnalyticsListener.Events events = (AnalyticsListener.Events) took().get(2);
        assertSame(flags, events.flags);
        assertSame("times", events.eventTimes);
    }

    @Test
    public void callbacksForwardTheirValues() {
        Object value = new Object();
        assertSame(value, new Dispatcher(0, "section", new injection.Binding(c -> value)).create(null));
        listeners.Payload payload = new listeners.Payload() {};
        new Dispatcher(1, new records.Entry("k", "v"), payload).accept(rec(listeners.Listener.class));
        assertEquals(List.of("handle", "k", "v", payload), took());
        ParseResult result = new ParseResult();
        for (int type : new int[] {22, 23, 24, 25}) {
            List parsed = new ArrayList();
            new Dispatcher(type, null, parsed).accept(result);
            assertEquals(List.of(result), parsed);
        }
        RewardItem reward = new RewardItem() {};
        GoogleAdManagerMediationAdapter gam = new GoogleAdManagerMediationAdapter();
        new Dispatcher(17, gam, "p").onUserEarnedReward(reward);
        assertArrayEquals(new Object[] {"p", reward}, gam.got);
        GoogleMediationAdapter google = new GoogleMediationAdapter();
        new Dispatcher(18, google, "q").onUserEarnedReward(reward);
        assertArrayEquals(new Object[] {"q", reward}, google.got);
        ApsInitializationStatus status = new ApsInitializationStatus();
        new Dispatcher(0, null, rec(ApsInitializationListener.class)).onInitializationCompleted(status);
        assertEquals(List.of("onInitializationCompleted", status), took());
        Context context = RuntimeEnvironment.getApplication();
        new Dispatcher(0, "key", context).run();
        assertArrayEquals(new Object[] {context, "key"}, Aps.last);
        MaxSignalCollectionListener signals = rec(MaxSignalCollectionListener.class);
        new Dispatcher(0, null, signals).onUnityAdsTokenReady("unity");
        new Dispatcher(0, null, signals).onBidTokenResult("moloco", null);
        assertEquals(List.of("onSignalCollected", "unity", "onSignalCollected", "moloco"), took());
        FetchedAppSettings settings = new FetchedAppSettings();
        new Dispatcher(0, settings, "app").onShake();
        assertArrayEquals(new Object[] {settings, "app"}, CodelessManager.last);
        ModelManager.TaskHandler handler = new ModelManager.TaskHandler();
        Model model = new Model();
        File file = new File("m");
        new Dispatcher(0, handler, model).onComplete(file);
        assertArrayEquals(new Object[] {model, file}, handler.got);
        Transition transition = new Transition();
        new Dispatcher(0, transition, (Runnable) () -> calls.add("ran")).onCancel();
        assertTrue(transition.cancelled);
        assertEquals(List.of("ran"), took());
    }
}
