/*
 * Tells a caller whether network initialization succeeded, or failed with a message.
 */
package io.bidmachine;

public interface NetworkInitializationCallback {
    void onSuccess();

    void onFail(String message);
}
