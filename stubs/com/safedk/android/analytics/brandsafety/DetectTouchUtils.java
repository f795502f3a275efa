// Stands in for SafeDK's touch tracker.
package com.safedk.android.analytics.brandsafety;

import android.view.MotionEvent;

public final class DetectTouchUtils {
    public static String lastPackage;
    public static MotionEvent lastTouch;

    public static void activityOnTouch(String packageName, MotionEvent event) {
        lastPackage = packageName;
        lastTouch = event;
    }
}
