/*
 * Reacts to a system broadcast in one of seven ways, chosen by the kind given at construction, and
 * casts owner to the type that way expects. Kind 0 reads the active network from
 * ConnectivityManager, turns it into an integer code and reports that code for a NetworkMonitor.
 * The other kinds pass the broadcast on to an executor, a handler, a capabilities host, a one-shot
 * result callback, an intent handler or a change listener. If the kind and the owner's type don't
 * match, onReceive throws ClassCastException.
 */
package connectivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager

import base.ExecutorHolder

import capabilities.Capabilities
import capabilities.CapabilitiesHost

import intents.IntentHandler

import notify.ChangeListener

import player.PlaybackHandlerOwner

import probe.ResultCallback

import results.ResultDispatcher

import runnables.IndexedRunnable

import tasks.ContextTask

import java.util.concurrent.Executor

/**
 * Broadcast receiver whose handling is chosen by [kind] and applied to [owner].
 */
class NetworkChangeReceiver(
    @JvmField val owner: Any?,
    @JvmField val kind: Int
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Any kind above 5, and any negative kind, takes the else branch.
        when (kind) {
            0 -> {
                val monitor: NetworkMonitor = this.owner as NetworkMonitor
                // as? yields null when no ConnectivityManager is returned, and the detect block
                // then maps that to code 0.
                val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                // Map the active network to the monitor's type code
                val networkType: Int = run detect@{
                    if (cm == null) {
                        return@detect 0
                    }
                    // A SecurityException while reading the active network is handled like a
                    // missing service and yields 0.
                    val activeNetInfo: NetworkInfo? = try {
                        cm.activeNetworkInfo
                    } catch (e: SecurityException) {
                        return@detect 0
                    }
                    // No active network, or one that is not yet connected, yields 1 before the
                    // type is checked.
                    if (activeNetInfo == null || !activeNetInfo.isConnected) {
                        return@detect 1
                    }
                    // Only the three mobile types fall through to the subtype check below. Every
                    // other type returns its own code here, and unlisted types return 8.
                    when (activeNetInfo.type) {
                        ConnectivityManager.TYPE_WIFI -> return@detect 2
                        ConnectivityManager.TYPE_MOBILE,
                        ConnectivityManager.TYPE_MOBILE_DUN,
                        ConnectivityManager.TYPE_MOBILE_HIPRI -> {
                        }
                        ConnectivityManager.TYPE_WIMAX -> return@detect 5
                        ConnectivityManager.TYPE_ETHERNET -> return@detect 7
                        else -> return@detect 8
                    }
                    // Example: a mobile network with subtype HSPA gives 4, LTE gives 5, IWLAN
                    // gives the same 2 as Wi-Fi, and any subtype not listed gives 6.
                    when (activeNetInfo.subtype) {
                        TelephonyManager.NETWORK_TYPE_GPRS,
                        TelephonyManager.NETWORK_TYPE_EDGE -> 3
                        TelephonyManager.NETWORK_TYPE_UMTS,
                        TelephonyManager.NETWORK_TYPE_CDMA,
                        TelephonyManager.NETWORK_TYPE_EVDO_0,
                        TelephonyManager.NETWORK_TYPE_EVDO_A,
                        TelephonyManager.NETWORK_TYPE_1xRTT,
                        TelephonyManager.NETWORK_TYPE_HSDPA,
                        TelephonyManager.NETWORK_TYPE_HSUPA,
                        TelephonyManager.NETWORK_TYPE_HSPA,
                        TelephonyManager.NETWORK_TYPE_IDEN,
                        TelephonyManager.NETWORK_TYPE_EVDO_B,
                        TelephonyManager.NETWORK_TYPE_EHRPD,
                        TelephonyManager.NETWORK_TYPE_HSPAP,
                        TelephonyManager.NETWORK_TYPE_TD_SCDMA -> 4
                        TelephonyManager.NETWORK_TYPE_LTE -> 5
                        TelephonyManager.NETWORK_TYPE_IWLAN -> 2
                        // NR maps to 9 only when Platform.sdkLevel is at least 29, and to 0
                        // otherwise.
                        TelephonyManager.NETWORK_TYPE_NR ->
                            if (Platform.sdkLevel >= 29) 9 else 0
                        else -> 6
                    }
                }
                // Code 5 comes from both WiMAX and LTE. On sdkLevel 31 and up it is not reported
                // here. Instead, a NetworkTypeCallback bound to the monitor is registered on the
                // main executor and then unregistered. Any RuntimeException on the way, including
                // a null telephony service failing the cast, falls back to reporting 5 directly.
                if (Platform.sdkLevel >= 31 && networkType == 5) {
                    try {
                        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                        val callback = NetworkTypeCallback(monitor, 0)
                        tm.registerTelephonyCallback(context.mainExecutor, callback)
                        tm.unregisterTelephonyCallback(callback)
                    } catch (e: RuntimeException) {
                        NetworkMonitor.onNetworkTypeChanged(5, monitor)
                    }
                } else {
                    NetworkMonitor.onNetworkTypeChanged(networkType, monitor)
                }
            }
            // Kind 1 does no work here. It queues a ContextTask carrying this receiver and the
            // context on the owner's executor.
            1 -> {
                ((this.owner as ExecutorHolder).executor as Executor).execute(ContextTask(21, this, context))
            }
            2 -> {
                val handlerOwner: PlaybackHandlerOwner = this.owner as PlaybackHandlerOwner
                // Kind 2 posts an IndexedRunnable to the owner's handler, so the work runs on that
                // handler's thread after onReceive returns.
                handlerOwner.handler.post(IndexedRunnable(handlerOwner, 25))
            }
            3 -> {
                // A sticky broadcast replays its last value when the receiver is registered. That
                // first delivery is skipped, so capabilities are rebuilt from the intent only on
                // later broadcasts.
                if (!isInitialStickyBroadcast()) {
                    val host: CapabilitiesHost = this.owner as CapabilitiesHost
                    val capabilities: Capabilities = Capabilities.fromIntent(context, intent, host.attributes, host.device)
                    host.onCapabilitiesChanged(capabilities)
                }
            }
            4 -> {
                // Kind 4 is one-shot. The receiver unregisters itself before resuming the callback
                // with true, so later broadcasts no longer reach it.
                context.unregisterReceiver(this)
                ResultDispatcher.resume(true, this.owner as ResultCallback)
            }
            5 -> {
                (this.owner as IntentHandler).handle(intent)
            }
            else -> {
                // The same sticky-replay filter as kind 3, here applied before notifying the
                // change listener.
                if (!isInitialStickyBroadcast()) {
                    (this.owner as ChangeListener).onChanged()
                }
            }
        }
    }
}
