/*
 * Static helpers for native code: the package name, the uptime in seconds, the server time and a
 * crash key taken from the AppActivity given to setApp, and log lines forwarded to BuglyLog.
 */
package org.cocos2dx.cpp;

import android.os.SystemClock;

import com.tencent.bugly.crashreport.BuglyLog;

import org.cocos2dx.lib.Cocos2dxActivity;

public class NativeUtils {

    /**
     * getServerTime and getCrashKey read it, so setApp must run before either is called.
     */
    private static AppActivity app;

    public static void setApp(AppActivity app) {
        NativeUtils.app = app;
    }

    public static void saveToSharedPreferences(String key, String value) {
    }

    public static String readFromSharedPreferences(String key) {
        return "";
    }

    //获取包名
    public static String getPackageName() {
        return Cocos2dxActivity.getContext().getPackageName();
    }

    public static void Java_showDbgView() {

    }

    public static double getSystemUpTime() {
        final double MILLISECONDS_IN_SECOND = 1e3;
        // Converts milliseconds since boot to seconds; for example, 123456 ms becomes 123.456.
        double time = SystemClock.elapsedRealtime() / MILLISECONDS_IN_SECOND;
        return time;
    }

    public static int getServerTime() {
        // The cast to int drops the upper bits of the long network time.
        return (int)app.getNetworkTime();
    }

    public static String getCrashKey() {
        return app.getResources().getString(R.string.crash_key);
    }

    public static void vibrate(int timeInMs, int amplitude){
    }

    public static void Java_reportLog(String log) {
        BuglyLog.d("dev", log);
    }
}
