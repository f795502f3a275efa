/*
 * Runs one of two context-bound actions picked by kind. Kind 1 reads the active network from the
 * connectivity service and runs a ConnectivityTask built with 0 only when that network exists and
 * is connected. Kind 21 passes the context to the onBroadcast of the receiver's owner. Any other
 * kind does nothing.
 */
package tasks;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import base.ExecutorHolder;
import connectivity.NetworkChangeReceiver;

import network.ConnectivityTask;

public final class ContextTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Context context;

    public ContextTask(int kind, Object target, Context context) {
        this.kind = kind;
        this.target = target;
        this.context = context;
    }

    /**
     * This constructor leaves target null, so it only suits kind 1; kind 21 would throw when it
     * reads owner from a null receiver.
     */
    public ContextTask(Context context, int kind) {
        this(kind, null, context);
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (info != null && info.isConnected()) {
                    new ConnectivityTask(0).run();
                }
                break;
            // target must be a NetworkChangeReceiver whose owner is an ExecutorHolder, or the
            // casts throw ClassCastException.
            case 21:
                ((ExecutorHolder) ((NetworkChangeReceiver) target).owner).onBroadcast(context);
                break;
        }
    }
}
