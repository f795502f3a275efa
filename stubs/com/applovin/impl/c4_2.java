// Stands in for AppLovin's repackaged view tracker (got: what g was handed).
package com.applovin.impl;

import android.view.View;
import java.util.List;

public class c4_2 {
    public Object[] got;

    public static void g(c4_2 target, View view, List views) {
        target.got = new Object[] {view, views};
    }
}
