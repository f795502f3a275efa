/*
 * Drives ConnectivityTask by its task id under Robolectric and checks what each id changes: stored
 * preferences, the package manager, crash-handler state, dialogs, started activities and text
 * printed to standard output. setUp builds the activity, resets the shared static flags and ids,
 * starts a local country lookup server on a free port and points the HTTP proxy properties at it.
 * tearDown stops that server and clears both properties. Ids that need the network or a wait run
 * on the shared background executor, and the test blocks on them. The rest run directly on the
 * test thread.
 */
package network;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler;

import lookup.CountryLookupServer;

import org.cocos2dx.cpp.AppActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import sdk.SdkState;
import utils.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityTaskTest {
    private AppActivity activity;
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        SdkState.googleAdIdSent = false;
        // Clears the three static ids to empty strings with one chained assignment, since static
        // state survives from one test to the next.
        CountryResolver.googleId = CountryResolver.returnChannel = CountryResolver.randomId = "";
        // Port 0 lets the system pick a free port; the real port is read back from the server
        // address for the proxy property.
        server = CountryLookupServer.start(0, "stubs/lookup/countries.txt");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /**
     * Mode 0 is private mode; this is the preference file that the UserGrade, version-key and
     * device-id assertions read.
     */
    private SharedPreferences prefs() {
        return activity.getSharedPreferences(SdkState.prefsName, 0);
    }

    /**
     * Captures everything printed to System.out while r runs, which is how messages to the engine
     * are observed. The finally block restores the real stream even if r throws. The autoflush
     * flag makes sure printed text is in the buffer before toString reads it.
     */
    private static String engineOutput(Runnable r) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            r.run();
        } finally {
            System.setOut(out);
        }
        return buffer.toString();
    }

    /**
     * Blocks on get(), so the test continues only after the task ends, and anything the task threw
     * comes back wrapped in an ExecutionException.
     */
    private void runInBackground(int taskId) throws Exception {
        ExecutorHolder.backgroundExecutor.submit(new ConnectivityTask(taskId)).get();
    }

    @Test
    public void countryLookup() throws Exception {
        // The first run stores DE from the server. With the server stopped, the failed lookup must
        // keep DE. Once the stored value is "unknown", a failed lookup must leave that unchanged
        // too.
        runInBackground(0);
        assertEquals("DE", AppUtils.getString("returnCountry"));
        server.stop(0);
        runInBackground(0);
        assertEquals("DE", AppUtils.getString("returnCountry"));
        AppUtils.putString("returnCountry", "unknown");
        runInBackground(0);
        assertEquals("unknown", AppUtils.getString("returnCountry"));
    }

    @Test
    public void connectivityChangeRunsLookup() throws Exception {
        // The broadcast is delivered on the main looper, so idling the looper runs the receiver.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // The lookup finishes on another thread, so this polls up to 50 × 100 ms = 5 s for a
        // country to appear.
        for (int i = 0; i < 50 && AppUtils.getString("returnCountry").isEmpty(); i++) Thread.sleep(100);
        assertEquals("DE", AppUtils.getString("returnCountry"));
    }

    /**
     * The 10 s timeout is the only bound on the two wait loops below.
     */
    @Test(timeout = 10000)
    public void pendingPackageClearedOnceInstalled() throws Exception {
        SdkState.saveString(SdkState.pendingPackageKey, "com.example.pushed");
        // A daemon thread can be interrupted from the test and cannot keep the JVM alive after it.
        Thread thread = new Thread(new ConnectivityTask(1));
        thread.setDaemon(true);
        thread.start();
        thread.interrupt(); // an interrupt cuts the task's 15 s sleep short: it checks at once
        while (ShadowLog.getLogsForTag("AppUtils").size() < 2) Thread.sleep(50); // one check done
        // The package is not installed yet, so the first check must leave the pending name in
        // place.
        assertEquals("com.example.pushed", AppUtils.getString(SdkState.pendingPackageKey));
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.pushed";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        // Installing into the shadow package manager makes the package count as present. The
        // second interrupt wakes the task again, and the loop then waits until the task clears the
        // pending key.
        shadowOf(activity.getPackageManager()).installPackage(info);
        thread.interrupt();
        while (!AppUtils.getString(SdkState.pendingPackageKey).isEmpty()) Thread.sleep(50);
    }

    @Test
    public void firstLaunchBookkeeping() {
        // The key is the version name plus a fixed suffix, e.g. version 1.0 gives
        // "1.0isUpdateVersionUser".
        String versionKey = AppUtils.getVersionName(activity) + "isUpdateVersionUser";
        prefs().edit().putInt("UserGrade", 3).apply();
        // With no version key stored, tasks 9 then 2 must reset UserGrade from 3 to 0 and store 1
        // under the version key.
        new ConnectivityTask(9).run();
        new ConnectivityTask(2).run();
        assertEquals(0, prefs().getInt("UserGrade", -1));
        assertEquals(1, prefs().getInt(versionKey, 0));
        // The second round starts again from UserGrade 3 and no version key, yet nothing may
        // change, so state left by the first round must decide the outcome.
        prefs().edit().putInt("UserGrade", 3).remove(versionKey).apply();
        new ConnectivityTask(9).run();
        new ConnectivityTask(2).run();
        assertEquals(3, prefs().getInt("UserGrade", -1));
        assertFalse(prefs().contains(versionKey));
    }

    @Test
    public void deviceIdWithoutAdId() throws Exception {
        // Without an ad id, task 3 stores a 36-character id, the length of a textual UUID, as both
        // UserDeviceId and RandomUUID.
        runInBackground(3);
        String id = AppUtils.getString("UserDeviceId");
        assertEquals(36, id.length());
        assertEquals(id, AppUtils.getString("RandomUUID"));
        // Once the finished flag is set, task 3 must not recreate the removed device id.
        prefs().edit().putBoolean("IsSendGoogleAdIdForUUIDFininshed", true).remove("UserDeviceId").apply();
        runInBackground(3);
        assertEquals("", AppUtils.getString("UserDeviceId"));
    }

    @Test
    public void sigquit() {
        // Task 4 unblocks SIGQUIT in the native crash handler and task 5 blocks it again; both run
        // synchronously.
        new ConnectivityTask(4).run();
        assertTrue(NativeCrashHandler.getInstance().sigquitUnblocked);
        new ConnectivityTask(5).run();
        assertFalse(NativeCrashHandler.getInstance().sigquitUnblocked);
    }

    @Test
    public void settingsAndPermissions() {
        // Task 6 shows a dialog. Idling the main looper after the click runs anything the click
        // posted, before the started settings intent is read.
        new ConnectivityTask(6).run();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("package:org.cocos2dx.cpp", shadowOf(activity).getNextStartedActivity().getDataString());
        // Task 10 opens the app details settings directly, with no dialog in between.
        new ConnectivityTask(10).run();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", intent.getAction());
        assertEquals("package:org.cocos2dx.cpp", intent.getDataString());
        // Task 7 requests the notification permission.
        new ConnectivityTask(7).run();
        assertTrue(java.util.Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions).contains("android.permission.POST_NOTIFICATIONS"));
    }

    @Test
    public void adIdOrRandomIdToEngine() {
        AppUtils.putString("RandomUUID", "r-1");
        // With only a random id stored, task 8 must send it to the engine as the ad id, seen as a
        // line on standard output.
        assertTrue(engineOutput(new ConnectivityTask(8)).contains("SendMessage2Cpp GoogleAdId r-1"));
    }

    @Test
    public void changedChannelAndGoogleIdResetSendDay() {
        // Splitting on the message and subtracting one counts how often it occurs, e.g. two
        // messages give three parts. So each of the two setters must print exactly one reset.
        String out = engineOutput(() -> { CountryResolver.setReturnChannel("c1"); CountryResolver.setGoogleId("g1"); });
        assertEquals(2, out.split("SendMessage2Cpp resetSendDay").length - 1);
        assertEquals("c1", AppUtils.getString("ReturnChannel"));
        assertEquals("g1", AppUtils.getString("return_googleId"));
        // The static fields are cleared, but the preferences already hold c1 and g1, and repeating
        // the same values must print no reset.
        CountryResolver.returnChannel = CountryResolver.googleId = "";
        assertFalse(engineOutput(() -> { CountryResolver.setReturnChannel("c1"); CountryResolver.setGoogleId("g1"); }).contains("resetSendDay"));
    }
}
