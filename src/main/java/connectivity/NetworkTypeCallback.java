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
        int o = info.getOverrideNetworkType();
        boolean nsa = o == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_LTE_ADVANCED_PRO
                || o == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA
                || o == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED;
        NetworkMonitor.onNetworkTypeChanged(nsa ? 10 : 5, (NetworkMonitor) owner);
    }
}
