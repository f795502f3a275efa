/*
 * Builds AppActivity through full setup and checks that both static context holders point at it.
 * It also checks what NativeUtils returns: the package name, the crash key, server time and
 * uptime. Reported log text must appear under the dev tag.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.time.Duration;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @Test
    public void startSetsHoldersAndNativeUtilsAnswers() {
        AppActivity app = Robolectric.buildActivity(AppActivity.class).setup().get();
        assertSame(app, AppActivity.mContext);
        assertSame(app, Cocos2dxActivity.getContext());
        assertEquals("org.cocos2dx.cpp", NativeUtils.getPackageName());
        assertEquals("local-crash-key", NativeUtils.getCrashKey());
        // Server time is in seconds, compared with the wall clock to within 2 s.
        assertEquals(System.currentTimeMillis() / 1000, NativeUtils.getServerTime(), 2);
        double up = NativeUtils.getSystemUpTime();
        // Advancing the shadow clock by 1500 ms must raise uptime by exactly 1.5, so uptime is
        // reported in seconds as a double.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1500));
        assertEquals(up + 1.5, NativeUtils.getSystemUpTime(), 1e-9);
        NativeUtils.Java_reportLog("scene loaded");
        assertEquals("scene loaded", ShadowLog.getLogsForTag("dev").get(0).msg);
    }
}
