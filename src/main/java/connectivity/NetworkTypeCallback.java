/*
 * Receives telephony display-info updates and reduces each to one of two network type codes, which
 * it sends to the owning monitor.
 */
package connectivity;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public final class NetworkTypeCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final Object owner;
    public final int kind;

    public NetworkTypeCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo info) {
        int overrideType = info.getOverrideNetworkType();
        // An LTE advanced pro, NR NSA or NR advanced override reports 10, and any other override,
        // such as none, reports 5.
        boolean nsa = overrideType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_LTE_ADVANCED_PRO
                || overrideType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA
                || overrideType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED;
        // The owner must be a NetworkMonitor, or this cast throws ClassCastException.
        NetworkMonitor.onNetworkTypeChanged(nsa ? 10 : 5, (NetworkMonitor) owner);
    }
}
