// Stands in for the Amazon SDK's OM session manager (got: what c was handed).
package com.amazon.device.ads;

import android.view.View;
import com.iab.omid.library.amazon.adsession.FriendlyObstructionPurpose;

public class DtbOmSdkSessionManager {
    public Object[] got;

    public static void c(DtbOmSdkSessionManager target, View view, FriendlyObstructionPurpose purpose) {
        target.got = new Object[] {view, purpose};
    }
}
