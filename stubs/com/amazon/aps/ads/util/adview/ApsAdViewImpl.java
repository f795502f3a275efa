// Stands in for the Amazon APS SDK's ad view (got: what e was handed).
package com.amazon.aps.ads.util.adview;

import android.webkit.ValueCallback;

public class ApsAdViewImpl {
    public Object[] got;

    public static void e(ApsAdViewImpl target, String script, ValueCallback<String> callback) {
        target.got = new Object[] {script, callback};
    }
}
