/*
 * Runs one of eleven jobs, chosen by the task id given to the constructor, and the jobs share
 * state through static SDK fields and stored preferences. Some jobs resolve and cache the country
 * or a device id. One job polls forever for a pending package install. Others show a settings
 * dialog, request permissions, toggle the crash handler's SIGQUIT blocking or open the app's
 * details screen. Jobs that read platform.mActivity need that activity set before run, and case 1
 * never returns, so it must have a thread of its own.
 */
package network;

import bridge.UiTask;

import dialogs.SettingsClickListener;

import permissions.PermissionHelper;

import sdk.SdkContext;
import sdk.SdkState;

import utils.AppUtils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.safedk.android.utils.Logger;
import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler;

import common.platform;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public final class ConnectivityTask implements Runnable {
    /**
     * Chooses which job run performs and is fixed at construction.
     */
    public final int taskId;

    public ConnectivityTask(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        // Ids outside 0 to 10 fall to the default branch and do nothing.
        switch (this.taskId) {
            case 0:
                {
                    String unknownCountry = CountryResolver.unknownCountry;
                    String storedCountry = AppUtils.getString("returnCountry");
                    // The lookup runs only when no country is stored or the stored value is the
                    // unknown marker, so a real country is kept once it has been stored.
                    if (storedCountry.equals("") || storedCountry.equals(unknownCountry)) {
                        String country = unknownCountry;
                        try {
                            // Builds the list [0, 1] and shuffles it, so either of the two lookup
                            // entries may be tried first.
                            ArrayList<Integer> lookupOrder = new ArrayList<>();
                            for (int i = 0; i < 2; i++) {
                                lookupOrder.add(i);
                            }
                            Collections.shuffle(lookupOrder);
                            for (int i = 0; i < 2; i++) {
                                String[] lookup = CountryResolver.countryLookupUrls[lookupOrder.get(i)];
                                // An entry with an empty URL is skipped and leaves country as it
                                // was.
                                if (!lookup[0].equals("")) {
                                    country = CountryResolver.fetchJsonField(lookup[0], lookup[1]);
                                }
                                // Stops at the first entry whose result is not the unknown marker.
                                // For example, with order [1, 0], if entry 1 returns a code the
                                // loop ends without trying entry 0, and if both fail, country
                                // stays unknown.
                                if (!country.equals(unknownCountry)) {
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            // keep the last resolved value
                        }
                        // The result is stored even when it is unknown, and the check above then
                        // makes the next run try again.
                        AppUtils.putString("returnCountry", country);
                    }
                    return;
                }
            case 1:
                // The loop has no exit: it wakes every 15 seconds for the life of the process, so
                // this case occupies the thread it runs on.
                while (true) {
                    AppUtils.log("检查强推是否有下载完成的app(十五秒钟一次)");
                    try {
                        // An interrupt is only printed, and the loop carries on.
                        Thread.sleep(15000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    String key = SdkState.pendingPackageKey;
                    // Reads the pending package name saved under the SDK's pending key in the SDK
                    // preferences file, and an empty name means nothing is waiting.
                    String packageName = SdkContext.context.getSharedPreferences(SdkState.prefsName, Context.MODE_PRIVATE).getString(key, "");
                    if (packageName != "") {
                        Context context = SdkContext.context;
                        String installState = "";
                        try {
                            // Succeeds if the package manager knows the package, and
                            // MATCH_UNINSTALLED_PACKAGES also counts packages that were removed
                            // but kept their data. An unknown name throws NameNotFoundException.
                            context.getPackageManager().getApplicationInfo(packageName, PackageManager.MATCH_UNINSTALLED_PACKAGES);
                            installState = "instaled";
                        } catch (PackageManager.NameNotFoundException e) {
                            installState = "noinstall";
                        }
                        if (installState == "instaled") {
                            // Clearing the key stops the same package from being handled again on
                            // later passes.
                            SdkState.saveString(key, "");
                            AppUtils.log("instaled app:" + packageName);
                            HashMap<String, String> map = new HashMap<>();
                            map.put("packagename", packageName);
                        }
                    }
                }
            case 2:
                // Runs only on first launch: it resets UserGrade to 0 and marks this version as an
                // update-version user. For example, version name 1.2 writes the key
                // 1.2isUpdateVersionUser with value 1.
                if (SdkState.isFirstLaunch) {
                    SharedPreferences.Editor editor = SdkContext.context.getSharedPreferences(SdkState.prefsName, Context.MODE_PRIVATE).edit();
                    editor.putInt("UserGrade", 0);
                    editor.apply();
                    AppUtils.log("setFirstLaunchFalse:" + SdkState.isFirstLaunch);
                    String version = AppUtils.getVersionName(SdkContext.context);
                    String versionKey = version + "isUpdateVersionUser";
                    SharedPreferences.Editor versionEditor = SdkContext.context.getSharedPreferences(SdkState.prefsName, Context.MODE_PRIVATE).edit();
                    versionEditor.putInt(versionKey, 1);
                    versionEditor.apply();
                }
                // Logged on every run, whether or not this is the first launch.
                AppUtils.log("mIsFirstLaunch:" + SdkState.isFirstLaunch);
                return;
            case 3:
                try {
                    AppUtils.log("sendGoogleAdIdForUUID");
                    // The in-memory flag is reloaded from preferences only while it is false, so
                    // once it is true it is never read again.
                    if (!SdkState.googleAdIdSent) {
                        SdkState.googleAdIdSent = SdkContext.context.getSharedPreferences(SdkState.prefsName, Context.MODE_PRIVATE).getBoolean("IsSendGoogleAdIdForUUIDFininshed", false);
                    }
                    if (SdkState.googleAdIdSent) {
                        AppUtils.log("sendGoogleAdIdForUUID_已发送");
                    } else {
                        // Hands the ad id to CountryResolver, which stores it and notifies the C++
                        // side when it has changed.
                        String adId = AppUtils.getGoogleAdId(SdkContext.context);
                        CountryResolver.setGoogleId(adId);
                        String deviceId = adId;
                        // With no ad id, a device id generated by SdkState is stored as
                        // UserDeviceId instead.
                        if (adId.equals("")) {
                            AppUtils.log("GoogleAdId不存在");
                            deviceId = SdkState.createDeviceId();
                        }
                        AppUtils.putString("UserDeviceId", deviceId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 4:
                // Cases 4 and 5 differ only in the flag passed to the crash handler's
                // unBlockSigquit, true or false.
                NativeCrashHandler.getInstance().unBlockSigquit(true);
                return;
            case 5:
                NativeCrashHandler.getInstance().unBlockSigquit(false);
                return;
            case 6:
                {
                    Activity activity = platform.mActivity;
                    String manufacturer = Build.MANUFACTURER.toLowerCase();
                    String brand = Build.BRAND.toLowerCase();
                    // Shows a cancelable dialog asking for autostart and background rights. The
                    // positive button hands off to SettingsClickListener with mode 1, and the
                    // negative button only dismisses. Building and showing the dialog needs a
                    // thread with a Looper, normally the UI thread.
                    new AlertDialog.Builder(activity).setTitle("需要后台运行权限").setMessage("为确保能及时收到通知推送，请允许应用自启动和后台运行。\n\n点击【前往设置】后，请找到本应用并开启以下权限：\n• 自启动\n• 后台高耗电\n• 后台弹出界面").setPositiveButton("前往设置", new SettingsClickListener(activity, 1)).setNegativeButton("稍后", null).setCancelable(true).show();
                    return;
                }
            case 7:
                PermissionHelper.requestPermissions(platform.mActivity);
                return;
            case 8:
                try {
                    // Registers the ad id as case 3 does but stores no device id. If the ad id is
                    // empty, it falls back to RandomUUID from storage, which is kept in
                    // CountryResolver.randomId after the first read.
                    String adId = AppUtils.getGoogleAdId(platform.mActivity);
                    CountryResolver.setGoogleId(adId);
                    if (adId.equals("")) {
                        AppUtils.log("GoogleAdId不存在");
                        if (CountryResolver.randomId.equals("")) {
                            CountryResolver.randomId = AppUtils.getString("RandomUUID");
                        }
                        adId = CountryResolver.randomId;
                    }
                    // Hands the resolved id to UiTask mode 1 on the UI thread, and any exception
                    // before this point means nothing is posted.
                    platform.mActivity.runOnUiThread(new UiTask(adId, 1));
                } catch (Exception e) {
                }
                return;
            case 9:
                // Delegates to SdkContext.initialize on the task's own thread.
                SdkContext.initialize();
                return;
            case 10:
                try {
                    // Targets the system app-details screen for this app through a package: URI,
                    // and any failure is printed and ignored.
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.parse("package:" + platform.mActivity.getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivitySafely(platform.mActivity, intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                return;
        }
    }

    /**
     * Always logs the call through Logger first, so a null intent is logged but no activity is
     * started.
     */
    public static void startActivitySafely(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
