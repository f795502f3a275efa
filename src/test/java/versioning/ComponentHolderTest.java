/*
 * Exercises ComponentHolder, whose behaviour depends on the int type given to its constructor.
 * Holders are built either from a type alone, so the holder creates its own target, or from a
 * given target plus a type. Each test calls the forwarding methods and checks the target's
 * effects. The areas covered are value conversions, one-segment index answers, flag collection,
 * merged track groups, ad registration, display callbacks, audio errors posted through a handler,
 * rewards, visibility tracking, track ids and fixed DRM answers.
 */
package versioning;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import adcache.AdRegistry;
import adconfig.AdConfig;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.Display;
import android.view.WindowManager;
import audio.AudioRenderer;
import audiorender.AudioEvents;
import audiorender.AudioTrackRenderer;
import convert.ValueConverter;
import java.util.*;
import manifest.SegmentUri;
import mediacommon.FlagCollector;
import mediacommon.ScratchBuffer;
import mediaplayer.AudioEventDispatcher;
import mediation.AdapterHolder;
import mediation.RewardedAdapter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import playercore.TrackGroupEntry;
import rewarded.RewardedAdHolder;
import rewarded.RewardedAdLoader;
import source.ChildPeriod;
import source.LoadSettings;
import source.MergingPeriod;
import sourcecore.LoadingSource;
import sourcecore.TrackGroupList;
import tasks.PendingRegistration;
import visibility.VisibilityTrackerView;

@RunWith(RobolectricTestRunner.class)
public class ComponentHolderTest {

    @Test
    public void conversions() {
        // Type 13 gives a ValueConverter target. Numbers and numeric strings become floats. An
        // unparsable string gives null and logs under ErrorReporter. Null gives null.
        ComponentHolder h = new ComponentHolder(13);
        assertEquals(1.5f, h.toFloat("1.5"), 0f);
        assertEquals(3.0f, h.toFloat(3), 0f);
        assertEquals(2.5f, h.toFloat(2.5f), 0f);
        assertNull(h.toFloat("abc"));
        assertFalse(ShadowLog.getLogsForTag("ErrorReporter").isEmpty());
        assertNull(h.toFloat(null));
        // A non-boolean string gives false even with default true, while null and a number both
        // give the default.
        assertEquals(Boolean.FALSE, h.toBoolean("yes", true));
        assertEquals(Boolean.TRUE, h.toBoolean(null, true));
        assertEquals(Boolean.TRUE, h.toBoolean(7, true));
        assertEquals("7", h.toStringValue(7));
        assertNull(h.toStringValue(null));
    }

    @Test
    public void singleSegmentIndex() {
        SegmentUri uri = new SegmentUri();
        // With type 0 a single SegmentUri acts as a one-segment index: count 1, first index 0 and
        // start time 0. The duration equals the whole period given, here 500, and every segment
        // number returns the same uri.
        ComponentHolder h = new ComponentHolder(uri, 0);
        assertEquals(1L, h.getSegmentCount(500L));
        assertEquals(1L, h.getAvailableSegmentCount(500L, 9L));
        assertEquals(0L, h.getFirstIndex());
        assertEquals(0L, h.getFirstAvailableIndex(500L, 9L));
        assertEquals(0L, h.getSegmentIndex(400L, 500L));
        assertEquals(0L, h.getTimeUs(3L));
        assertEquals(500L, h.getDurationUs(0L, 500L));
        assertSame(uri, h.getSegmentUri(5L));
    }

    @Test
    public void flags() {
        // Types 3 and 5 both collect flags; only flags updated with true are kept, so 4 stays and
        // 9 does not.
        for (int type : new int[] {3, 5}) {
            ComponentHolder h = new ComponentHolder(type);
            h.updateFlag(4, true);
            h.updateFlag(9, false);
            assertEquals(Collections.singleton(4), ((FlagCollector) h.target).flags);
        }
    }

    @Test
    public void mergingPeriod() {
        List<Object> calls = new ArrayList<>();
        // The callback records the merged groups on prepare and the source of each
        // continue-loading request.
        MergingPeriod.Callback cb = new MergingPeriod.Callback() {
            public void onPrepared(MergingPeriod p) { calls.add(p.trackGroups); }
            public void onContinueLoadingRequested(LoadingSource s) { calls.add(s); }
        };
        TrackGroupEntry a = new TrackGroupEntry(), b = new TrackGroupEntry(), c = new TrackGroupEntry();
        ChildPeriod first = new ChildPeriod(), second = new ChildPeriod();
        first.trackGroups = new TrackGroupList(a, b);
        second.trackGroups = new TrackGroupList(c);
        MergingPeriod period = new MergingPeriod(cb, first, second);
        ComponentHolder h = new ComponentHolder(period, 0);
        // With two child periods, the first call must not report prepared. The second joins the
        // groups in child order (a, b, then c) and reports prepared once.
        h.combineTrackGroups();
        assertTrue(calls.isEmpty());
        h.combineTrackGroups();
        assertArrayEquals(new Object[] {a, b, c}, period.trackGroups.entries);
        assertEquals(Collections.singletonList(period.trackGroups), calls);
        // A continue-loading request is forwarded with the merging period itself as the source.
        h.onContinueLoadingRequested(new MergingPeriod(cb));
        assertSame(period, calls.get(1));
    }

    @Test
    public void registerTarget() {
        // Types 6 and 7 register a RewardedAdHolder and types 18 and 2 an AdapterHolder. Each must
        // land in the registry under its config string, e.g. type 6 under "u6".
        for (int type : new int[] {6, 7, 18, 2}) {
            AdRegistry registry = new AdRegistry();
            Object value = type == 6 || type == 7 ? new RewardedAdHolder() : new AdapterHolder();
            new ComponentHolder(new PendingRegistration(registry, new AdConfig("u" + type), value), type).registerTarget();
            assertSame(value, registry.entries.get("u" + type));
        }
    }

    @Test
    public void displayRegister() {
        WindowManager wm = RuntimeEnvironment.getApplication().getSystemService(WindowManager.class);
        Display[] seen = new Display[1];
        // register hands the listener the window manager's default display.
        new ComponentHolder(wm, 0).register(d -> seen[0] = d);
        assertEquals(wm.getDefaultDisplay().getDisplayId(), seen[0].getDisplayId());
    }

    @Test
    public void audioSinkError() {
        Exception error = new Exception();
        List<Exception> heard = new ArrayList<>();
        // With a main-looper handler, both renderer kinds post the error, so nothing arrives until
        // the looper is idled.
        Handler handler = new Handler(Looper.getMainLooper());
        new ComponentHolder(new AudioRenderer(new AudioEventDispatcher(handler, heard::add)), 9).onAudioSinkError(error);
        new ComponentHolder(new AudioTrackRenderer(new AudioEvents(handler, heard::add)), 0).onAudioSinkError(error);
        assertTrue(heard.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(error, error), heard);
        heard.clear();
        // With a null handler the error is never delivered. The log counts below are totals for
        // both halves of the test.
        new ComponentHolder(new AudioRenderer(new AudioEventDispatcher(null, heard::add)), 9).onAudioSinkError(error);
        new ComponentHolder(new AudioTrackRenderer(new AudioEvents(null, heard::add)), 0).onAudioSinkError(error);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(heard.isEmpty());
        assertEquals(2, ShadowLog.getLogsForTag("MediaLog").size());
        assertEquals(2, ShadowLog.getLogsForTag("PlayerLog").size());
    }

    @Test
    public void rewards() {
        int[] heard = new int[1];
        // One adds 1 and the other adds 10, so a total of 11 shows each reward was forwarded
        // exactly once.
        new ComponentHolder(new RewardedAdLoader(() -> heard[0] += 1), 11).onUserEarnedReward(null);
        new ComponentHolder(new RewardedAdapter(() -> heard[0] += 10), 0).onUserEarnedReward(null);
        assertEquals(11, heard[0]);
    }

    @Test
    public void visibility() {
        VisibilityTrackerView[] view = new VisibilityTrackerView[1];
        boolean[] markedBefore = new boolean[1];
        // The impression callback records whether impressionTracked was already set, which proves
        // the flag is set before the callback runs.
        view[0] = new VisibilityTrackerView(new VisibilityTrackerView.ProcessCallback() {
            public boolean processVisibilityTrackerShown() { return true; }
            public void processVisibilityTrackerImpression() { markedBefore[0] = view[0].impressionTracked; }
        });
        ComponentHolder h = new ComponentHolder(view[0], 0);
        assertTrue(h.isVisibilityTrackerShown());
        h.onVisibilityTrackerImpression();
        assertTrue(markedBefore[0]);
    }

    @Test
    public void trackIdsAndDrmAnswers() {
        // Type 17 holds a set; getTrackIds must return its contents in a set that refuses add.
        ComponentHolder h = new ComponentHolder(17);
        ((Set<Object>) h.target).add("t");
        Set<?> ids = h.getTrackIds();
        assertEquals(Collections.singleton("t"), ids);
        assertThrows(UnsupportedOperationException.class, () -> ((Set<Object>) ids).add("x"));
        for (ComponentHolder c : new ComponentHolder[] {h, new ComponentHolder(1)}) {
            // Types 17 and 1 must give the same fixed answers for UUID, capabilities, license and
            // name support.
            assertEquals(new UUID(0L, 0L), c.getUuid());
            assertEquals(1, c.getCapabilities());
            assertFalse(c.isSupportedLicense());
            assertFalse(c.isSupportedName("n"));
        }
    }

    @Test
    public void intConstructorTargets() {
        // The two arrays are parallel, pairing each type with its target's class, so they must
        // change together.
        Class<?>[] want = {FlagCollector.class, FlagCollector.class, ValueConverter.class, ScratchBuffer.class, LoadSettings.class, SparseArray.class, HashSet.class};
        int[] types = {3, 5, 13, 20, 26, 28, 1};
        for (int i = 0; i < types.length; i++) {
            assertSame(want[i], new ComponentHolder(types[i]).target.getClass());
        }
    }
}
