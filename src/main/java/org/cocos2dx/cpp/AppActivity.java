package org.cocos2dx.cpp;
public class AppActivity extends android.app.Activity {
    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        common.platform.mActivity = this;
        network.CountryResolver.activity = this;
        sdk.SdkContext.context = this;
        registerReceiver(new network.NetworkChangeReceiver() {}, new android.content.IntentFilter(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
