// Stands in for Google Play services' advertising-id client: no such service here, so no id.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.io.IOException;

public final class AdvertisingIdClient {
    public static Info getAdvertisingIdInfo(Context context) throws IOException { throw new IOException("no advertising-id service"); }

    public abstract static class Info {
        public abstract String getId();
    }
}
