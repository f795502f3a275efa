/*
 * Runs NetworkChangeReceiver under Robolectric, built with an owner and an integer kind that
 * selects what a received broadcast does. Each test registers a receiver with the application or
 * calls onReceive directly, then sends broadcasts through send. Every recorded value lands in the
 * shared got list, whose contents and order the assertions check. Kind 0 drives a NetworkMonitor,
 * and the tests map its type code across connection types, subtypes, states and telephony display
 * overrides.
 */
package connectivity;

import static android.media.AudioManager.*;
import static android.net.ConnectivityManager.*;
import static android.net.NetworkInfo.State.*;
import static android.telephony.TelephonyManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.media.*;
import android.net.NetworkInfo.DetailedState;
import android.os.*;
import android.telephony.*;
import java.util.*;
import java.util.concurrent.Executor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkChangeReceiverTest {
    final android.app.Application app = RuntimeEnvironment.getApplication();
    /**
     * Ordered record shared by every Owner callback and by the NetworkMonitor listener in
     * kind0TypeCode.
     */
    final List<Object> got = new ArrayList<>();

    /**
     * Implements every owner interface so one object can be passed for any kind, with each
     * callback appending a marker or its arguments to got.
     */
    class Owner implements base.ExecutorHolder, player.PlaybackHandlerOwner, capabilities.CapabilitiesHost,
            probe.ResultCallback, intents.IntentHandler, notify.ChangeListener {
        /**
         * A direct executor, so work handed to it runs inline during onReceive rather than later.
         */
        public Executor getExecutor() { return Runnable::run; }
        public void onBroadcast(Context c) { got.add(c); }
        /**
         * Work posted to this main-looper handler runs only when the looper is idled, as send
         * does.
         */
        public Handler getHandler() { return new Handler(Looper.getMainLooper()); }
        public void onBroadcast() { got.add("post"); }
        public AudioAttributes getAttributes() { return null; } public AudioDeviceInfo getDevice() { return null; }
        public void onCapabilitiesChanged(capabilities.Capabilities c) { got.add(c.encodings); got.add(c.maxChannelCount); }
        public void onResult(Object v) { got.add(v); }
        public void handle(Intent i) { got.add(i.getAction()); }
        public void onChanged() { got.add("changed"); }
    }

    void send(Intent i) {
        app.sendBroadcast(i);
        // Idling the main looper delivers the broadcast and runs anything the receiver posted, so
        // got is complete when send returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void register(int kind, String action) {
        app.registerReceiver(new NetworkChangeReceiver(new Owner(), kind), new IntentFilter(action));
    }

    /**
     * Set only by kind0TypeCode; type reads its type field after each broadcast.
     */
    NetworkMonitor m;

    /**
     * A negative type installs no active network, and a negative subtype makes the network info
     * DISCONNECTED; the method then sends CONNECTIVITY_ACTION and returns the monitor's updated
     * code.
     */
    int type(int type, int sub) {
        shadowOf(app.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(type < 0 ? null
                : ShadowNetworkInfo.newInstance(DetailedState.CONNECTED, type, sub, true, sub < 0 ? DISCONNECTED : CONNECTED));
        send(new Intent(CONNECTIVITY_ACTION));
        return m.type;
    }

    void display(int override) {
        // Sets the display info to LTE with the given override, which changes the code reported
        // for mobile LTE.
        shadowOf(app.getSystemService(TelephonyManager.class)).setTelephonyDisplayInfo(new TelephonyDisplayInfo(NETWORK_TYPE_LTE, override, false));
    }

    @Test
    public void kind0TypeCode() {
        m = new NetworkMonitor(app);
        m.listeners.add(got::add);
        // Each row is {network type, subtype, expected code}; for example {TYPE_WIFI, -1, 1} is a
        // disconnected Wi-Fi network and gives 1, the same code as having no network.
        int[][] cases = {{-1, 0, 1}, {TYPE_WIFI, 0, 2}, {TYPE_WIFI, 0, 2}, {TYPE_WIFI, -1, 1}, {TYPE_ETHERNET, 0, 7}, {TYPE_BLUETOOTH, 0, 8},
                {TYPE_MOBILE, NETWORK_TYPE_EDGE, 3}, {TYPE_MOBILE, NETWORK_TYPE_HSPAP, 4}, {TYPE_MOBILE, NETWORK_TYPE_IWLAN, 2},
                {TYPE_MOBILE, NETWORK_TYPE_NR, 9}, {TYPE_MOBILE, NETWORK_TYPE_UNKNOWN, 6}};
        for (int[] c : cases) assertEquals(c[2], type(c[0], c[1]));
        // The list is one entry shorter than cases because the repeated Wi-Fi row (code 2 again)
        // is not recorded, so listeners hear only real changes.
        assertEquals(Arrays.asList(1, 2, 1, 7, 8, 3, 4, 2, 9, 6), got);
        display(TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA);
        assertEquals(10, type(TYPE_MOBILE, NETWORK_TYPE_LTE));
        display(TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NONE);
        assertEquals(5, type(TYPE_WIMAX, 0));
        // A context whose getSystemService returns null, after which the monitor is expected to
        // hold code 0.
        new NetworkChangeReceiver(m, 0).onReceive(new ContextWrapper(app) {
            @Override public Object getSystemService(String name) { return null; }
        }, new Intent());
        assertEquals(0, m.type);
    }

    @Test
    public void kind3HdmiPlugNotSticky() {
        int[] enc = {AudioFormat.ENCODING_AC3, AudioFormat.ENCODING_E_AC3};
        Intent plug = new Intent(ACTION_HDMI_AUDIO_PLUG).putExtra(EXTRA_AUDIO_PLUG_STATE, 1)
                .putExtra(EXTRA_ENCODINGS, enc).putExtra(EXTRA_MAX_CHANNEL_COUNT, 6);
        // Sent before registration as a sticky broadcast, yet the assertions below expect entries
        // only from the two later sends.
        app.sendStickyBroadcast(plug);
        register(3, ACTION_HDMI_AUDIO_PLUG);
        send(plug);
        // A plug intent with no extras, expected to yield the defaults PCM_16BIT and 8 channels at
        // got indices 2 and 3.
        send(new Intent(ACTION_HDMI_AUDIO_PLUG));
        assertArrayEquals(enc, (int[]) got.get(0));
        assertArrayEquals(new int[] {AudioFormat.ENCODING_PCM_16BIT}, (int[]) got.get(2));
        assertEquals(Arrays.asList(6, 8), Arrays.asList(got.get(1), got.get(3)));
    }

    @Test
    public void kind4ResumesTrueOnce() {
        register(4, "p");
        send(new Intent("p"));
        send(new Intent("p"));
        assertEquals(Arrays.asList(true), got);
        // Only one true is recorded for two sends, and no receiver is left for "p", so a kind 4
        // receiver is gone after its first broadcast.
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent("p")).isEmpty());
    }

    @Test
    public void forwardingKinds() {
        app.sendStickyBroadcast(new Intent("6"));
        for (int k : new int[] {1, 2, 5, 6}) register(k, "" + k);
        for (int k : new int[] {1, 2, 5, 6}) send(new Intent("" + k));
        // Kind 1 records the context it received, kind 2 records "post" from the main handler,
        // kind 5 records the action and kind 6 records "changed". Only one "changed" is expected
        // even though a sticky "6" existed before registration.
        assertEquals(Arrays.asList(app.getBaseContext(), "post", "5", "changed"), got);
    }
}
