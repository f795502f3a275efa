/*
 * Tracks the latest network type and notifies registered listeners only when that type really
 * changes. Construction registers a receiver for connectivity broadcasts on the given context.
 */
package connectivity;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.concurrent.CopyOnWriteArrayList;

public final class NetworkMonitor {
    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    public int type;

    public NetworkMonitor(Context context) {
        context.registerReceiver(new NetworkChangeReceiver(this, 0), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * A report equal to the current type returns early, and type starts at 0, so a first report of
     * 0 notifies no one. The copy-on-write list lets listeners be added or removed while it is
     * being iterated.
     */
    public static void onNetworkTypeChanged(int type, NetworkMonitor monitor) {
        if (monitor.type == type) return;
        monitor.type = type;
        for (Listener l : monitor.listeners) l.onNetworkTypeChanged(type);
    }

    public interface Listener {
        void onNetworkTypeChanged(int type);
    }
}
