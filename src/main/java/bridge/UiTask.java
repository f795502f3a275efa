/*
 * Runnable that, for kind 1 only, passes value to platform.SendMessage2Cpp under the key
 * GoogleAdId; any other kind does nothing.
 */
package bridge;

import common.platform;

public final class UiTask implements Runnable {
    public final String value;
    public final int kind;

    public UiTask(String value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            platform.SendMessage2Cpp("GoogleAdId", value);
        }
    }
}
