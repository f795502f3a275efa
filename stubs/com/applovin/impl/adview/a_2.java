// Stands in for AppLovin's repackaged ad view controller (got: what o was handed).
package com.applovin.impl.adview;

public class a_2 {
    public Object[] got;

    public static void o(a_2 target, String first, String second) {
        target.got = new Object[] {first, second};
    }
}
