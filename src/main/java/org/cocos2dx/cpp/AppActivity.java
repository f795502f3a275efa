/*
 * Sets up the app's main activity: on creation it hands itself to several static fields and
 * helpers and starts listening for connectivity broadcasts. It also reports the current time in
 * whole seconds and declares a native hook for finished bundle downloads.
 */
package org.cocos2dx.cpp;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import common.platform;

import network.CountryResolver;
import network.NetworkChangeReceiver;

import org.cocos2dx.lib.Cocos2dxActivity;

import sdk.SdkContext;

public class AppActivity extends Cocos2dxActivity {
    public static AppActivity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires super.onCreate, and it runs before any helper receives this activity.
        super.onCreate(savedInstanceState);
        // From here on, code that reads mContext, platform.mActivity, CountryResolver.activity or
        // SdkContext.context sees this activity; SdkContext.initialize needs that context to be
        // set first.
        mContext = this;
        NativeUtils.setApp(this);
        BundleAssetMgrBridge.init(this);
        platform.mActivity = this;
        CountryResolver.activity = this;
        SdkContext.context = this;
        // The receiver is registered for CONNECTIVITY_ACTION broadcasts on this activity's
        // context.
        registerReceiver(new NetworkChangeReceiver() {}, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** Seconds since the epoch. */
    public long getNetworkTime() {
        // Integer division truncates, so 12999 ms gives 12.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Implemented in native code; Java declares only its signature.
     */
    public static native void onBundleDownloadCompleted(String bundleName, String path);
}
