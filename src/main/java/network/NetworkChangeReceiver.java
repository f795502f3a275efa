/*
 * For each broadcast it receives, logs the event and starts a new thread that runs ContextTask
 * mode 1 with the receiving context, so onReceive returns without waiting for that work.
 */
package network;

import tasks.ContextTask;

import utils.AppUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AppUtils.log("NetworkChangeReceiver");
        Thread t = new Thread(new ContextTask(context, 1));
        t.start();
    }
}
