// Stand-in for the Moloco SDK's logger: writes to the Android log.
package com.moloco.sdk.internal;

public class MolocoLogger { public static void info(String tag, String msg) { android.util.Log.i(tag, msg); } }
