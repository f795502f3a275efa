package tasks;

import android.content.Context;

import base.ExecutorHolder;
import connectivity.NetworkChangeReceiver;

public final class ContextTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Context context;

    public ContextTask(int kind, Object target, Context context) {
        this.kind = kind;
        this.target = target;
        this.context = context;
    }

    @Override
    public void run() {
        switch (kind) {
            case 21:
                ((ExecutorHolder) ((NetworkChangeReceiver) target).owner).onBroadcast(context);
                break;
        }
    }
}
