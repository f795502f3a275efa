// Stands in for the Bugly crash reporter's native crash handler.
package com.tencent.bugly.crashreport.crash.jni;

public final class NativeCrashHandler {
    private static final NativeCrashHandler instance = new NativeCrashHandler();
    public boolean sigquitUnblocked;

    public static NativeCrashHandler getInstance() { return instance; }

    public void unBlockSigquit(boolean unblock) { sigquitUnblocked = unblock; }
}
