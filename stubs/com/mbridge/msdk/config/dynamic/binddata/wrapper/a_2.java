// Stands in for Mintegral's repackaged bind-data helper (b keeps what it was handed in the wrapper).
package com.mbridge.msdk.config.dynamic.binddata.wrapper;

public class a_2 {
    public static void b(b_2 target, String key, Object value) {
        target.got = new Object[] {key, value};
    }
}
