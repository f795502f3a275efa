package org.cocos2dx.cpp;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
    public static AppActivity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        NativeUtils.setApp(this);
        BundleAssetMgrBridge.init(this);
    }

    /** Seconds since the epoch. */
    public long getNetworkTime() {
        return System.currentTimeMillis() / 1000;
    }

    public static native void onBundleDownloadCompleted(String bundleName, String path);
}
