/*
 * Holds a static activity reference and a native hook that passes name-value string pairs into
 * native code.
 */
package common;

import android.app.Activity;

public final class platform {
    public static Activity mActivity;

    public static native void SendMessage2Cpp(String name, String value);
}
