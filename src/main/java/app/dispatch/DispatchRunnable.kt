/*
 * Runs one of many small deferred actions, chosen by an integer kind. Each instance carries two
 * untyped arguments, and each branch of run() casts them to the pair of types that kind expects. A
 * caller builds the runnable with a matching kind and argument pair, then hands it to a handler or
 * executor. The branch then forwards to listeners, renderers, stores or the ad waterfall. No state
 * is kept between runs beyond the objects passed in, so correctness rests on each call site
 * pairing the kind with the right argument types.
 */
package app.dispatch

import adview.AdController

import admodel.AdEvent
import admodel.AdResult

import audio.AudioEvent
import audio.AudioEventDispatcher
import audio.AudioEventTask
import audio.AudioRenderer

import callback.WaterfallCallback

import common.ValueConsumer

import dispatch.TaskDispatcher

import errors.AdError
import errors.CapturedError

import imaging.ImageRequest

import playback.DecodeStats

import playlist.PlaylistEntry
import playlist.PlaylistLoader
import playlist.PlaylistSource

import referrer.ReferrerStore

import render.StateRenderer

import source.PeriodId
import source.SourceHandler

import state.RenderState

import tracking.PlaylistBundle

import util.BackgroundExecutor
import util.ThreadUtil

import waterfall.AdTask
import waterfall.AdWaterfall
import waterfall.InternalAd
import waterfall.LoadListener
import waterfall.WaterfallTask

import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.media.metrics.PlaybackErrorEvent
import android.net.Uri
import android.text.TextUtils
import android.view.Surface

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.DispatchQueue
import androidx.media3.common.VideoSize
import androidx.media3.common.util.NetworkTypeObserver
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.video.VideoRendererEventListener
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.media3.ui.PlayerView
import androidx.room.TransactionExecutor
import androidx.work.impl.Processor
import androidx.work.impl.model.WorkGenerationalId

import com.android.installreferrer.api.InstallReferrerClient
import com.unity3d.services.store.core.api.Store

import io.appmetrica.analytics.billinginterface.internal.ProductInfo
import io.appmetrica.analytics.idsync.impl.p_2
import io.appmetrica.analytics.idsync.impl.y_2
import io.appmetrica.analytics.idsync.internal.model.RequestConfig
import io.bidmachine.TrackEventType
import io.bidmachine.protobuf.Waterfall

import versioning.ComponentHolder

import java.util.Arrays

/**
 * The kind selects the branch in run(); first and second are its two arguments. A mismatched pair
 * throws ClassCastException at the cast, and a null argument where a branch casts to a non-null
 * type throws NullPointerException.
 */
class DispatchRunnable(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Runnable {

    /**
     * Dispatches on kind once per run. Kinds 0 through 28 have their own branches; any other
     * value, negative or larger, falls to the final branch and is treated as a Processor and
     * WorkGenerationalId pair.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val holder = first as PlaybackSessionHolder
                val event = second as PlaybackErrorEvent
                // Forwards the stored error event unchanged to the session owned by the holder.
                holder.playbackSession.reportPlaybackErrorEvent(event)
            }
            1 -> {
                val source = first as AudioEventDispatcher
                // takes the stats lock once before reporting
                synchronized(second as DecodeStats) {}
                val relay = source.eventListener
                val analytics = relay.player.analytics
                // The event time is built for the period the analytics queue is currently reading,
                // so the report is tied to that period rather than to the playing one.
                analytics.sendEvent(analytics.createEventTime(analytics.periodQueue.readingPeriod as PeriodId), 1013, AnalyticsEvent(22))
            }
            2 -> {
                val host = first as ComponentHolder
                val result = second as AudioEvent
                val view = host.target as AudioRenderer
                val dispatcher = view.eventDispatcher
                val handler = dispatcher.handler
                // With no handler the audio event is dropped without error.
                if (handler != null) {
                    // Posting instead of calling directly makes the task run on the handler's
                    // thread.
                    handler.post(AudioEventTask(dispatcher, result, 9))
                }
            }
            3 -> ImageRequest.onBitmap(first as ImageRequest, second as Bitmap)
            4 -> io.appmetrica.analytics.billing.impl.j.a(first as io.appmetrica.analytics.billing.impl.j, second as ProductInfo)
            5 -> p_2.a(first as p_2, second as RequestConfig)
            6 -> p_2.a(first as y_2, second as p_2)
            7 -> {
                val loader = first as PlaylistLoader
                val entry = second as PlaylistEntry
                val holder = loader.holder
                val url = entry.url
                ((holder.target as PlaylistSource).tracker.bundles[url] as PlaylistBundle).load(true)
            }
            8 -> Store.a(first as Int, second as String)
            9 -> {
                val bundle = first as PlaylistBundle
                val url = second as Uri
                // The pending flag is cleared before the load starts, so the bundle no longer
                // reports a pending load while loadImmediately runs.
                bundle.loadPending = false
                bundle.loadImmediately(url)
            }
            10 -> {
                val client = first as InstallReferrerClient
                val context = second as Context
                try {
                    // Reading the referrer can throw; any Exception is caught below and nothing is
                    // stored.
                    val installReferrer = client.installReferrer.installReferrer
                    // A null or empty referrer is not written to the store.
                    if (!TextUtils.isEmpty(installReferrer)) {
                        ReferrerStore.putReferrerChannel(context, installReferrer)
                    }
                } catch (e: Exception) {
                    // the referrer is optional; failures are ignored
                } finally {
                    try {
                        // This runs in finally, so the connection is closed whether or not the
                        // read succeeded. Its own exceptions are swallowed so they never escape
                        // run().
                        client.endConnection()
                    } catch (e: Exception) {
                    }
                }
            }
            11 -> (first as StateRenderer).render(second as RenderState)
            // The value is passed without a cast, so it may be null or of any type the consumer
            // accepts.
            12 -> (first as ValueConsumer).accept(second)
            13 -> (first as SourceHandler).onErrorCapture(second as CapturedError)
            14 -> {
                val controller = first as AdController
                val event = second as AdEvent
                val listener = controller.listener
                // A controller without a listener silently drops the event; the same applies to
                // results in the next branch.
                if (listener != null) {
                    listener.onAdEvent(controller, event)
                }
            }
            15 -> {
                val controller = first as AdController
                val result = second as AdResult
                val listener = controller.listener
                if (listener != null) {
                    listener.onAdResult(controller, result)
                }
            }
            16 -> {
                // Handles one waterfall step: it either stops the whole waterfall because the
                // cache already holds a better ad, or creates an ad for this unit and starts
                // loading it.
                val wf: AdWaterfall = first as AdWaterfall
                val adUnit: Waterfall.Configuration.AdUnit = second as Waterfall.Configuration.AdUnit
                val waterfallId: String? = wf.waterfallId
                val callbackTarget = wf.callbackTarget
                val placement: InternalAd? = wf.adStore.getPlacement(wf.adsFormat)

                // Loading stops only when all three hold: an ad is stored for the format, this
                // unit's price is not above it, and the cache is full. For example, a stored price
                // of 2.0, a unit price of 1.5 and 3 cached with maxCached 3 means stop; a unit
                // price of 2.5 means load. A null placement always leads to a load.
                if (placement != null && adUnit.getPrice() <= placement.adUnit.getPrice() && wf.adStore.cachedCount(wf.adsFormat) >= wf.maxCached) {
                    ThreadUtil.post(callbackTarget, WaterfallTask(wf, 2))
                    wf.reportResult(adUnit, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null, null)
                    // the remaining ad units are skipped as well
                    for (remaining in wf.pendingAdUnits) {
                        wf.reportResult(remaining, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null, null)
                    }
                    // The waterfall finishes only after this unit and all pending units have been
                    // reported as skipped.
                    wf.finish()
                } else {
                    try {
                        val internalAd: InternalAd? = wf.adFactory.create(wf.params, wf.adConfig, wf.adsFormat, adUnit, WaterfallCallback(wf, 10))

                        if (internalAd == null) {
                            // A factory returning null counts as a skip with an error, and
                            // loadNext(null) moves on to the next unit.
                            ThreadUtil.post(callbackTarget, WaterfallTask(wf, 3))
                            wf.reportResult(adUnit, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null, AdError.create("Can't create InternalAd"))
                            wf.loadNext(null)
                        } else {
                            val map = internalAd.extras
                            // The ids are added only when waterfallId is neither null nor empty.
                            if (!waterfallId.isNullOrEmpty()) {
                                map["gam_waterfall_id"] = waterfallId
                                map["gam_ad_unit_id"] = adUnit.getAdUnitId()
                            }
                            val loadListener = LoadListener(wf)
                            val listener: AdTask = AdTask(internalAd, 1)
                            // The ad task is posted to the ad's own callback target before the
                            // load is queued on the background executor.
                            ThreadUtil.post(internalAd.callbackTarget, listener)
                            val context = wf.context.getApplicationContext()
                            // The load runs off the current thread with the application context
                            // and a listener bound to this waterfall.
                            BackgroundExecutor.execute(TaskDispatcher(internalAd, context, loadListener, 19))
                            wf.trackEvent(TrackEventType.AdUnitLoadStart, internalAd.adUnit, internalAd, null)
                        }
                    } catch (th: Throwable) {
                        ThreadUtil.logError(th)
                        wf.reportResult(adUnit, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null, AdError.create("Exception loading InternalAd object", th))
                        wf.loadNext(null)
                    }
                }
            }
            17 -> (first as ResourcesCompat.FontCallback).c(second as Typeface)
            18 -> {
                val queue = first as DispatchQueue
                val runnable = second as Runnable
                // this path always fails
                throw NullPointerException()
            }
            19 -> {
                // Hands the observer's current network type to the second argument.
                val observer = first as NetworkTypeObserver
                (second as androidx.media3.exoplayer.upstream.b_2).a(observer.networkType)
            }
            20 -> {
                val dispatcher = first as AudioRendererEventListener.EventDispatcher
                val decoderName = second as String
                val listener = dispatcher.listener
                // The listener is used without a null check here, unlike the ad branches.
                listener.onAudioDecoderReleased(decoderName)
            }
            21 -> (first as AudioSink.Listener).a(second as AudioSink.AudioTrackConfig)
            22 -> {
                val dispatcher = first as VideoRendererEventListener.EventDispatcher
                val videoSize = second as VideoSize
                val listener = dispatcher.listener
                listener.onVideoSizeChanged(videoSize)
            }
            23 -> {
                val dispatcher = first as VideoRendererEventListener.EventDispatcher
                val error = second as Exception
                val listener = dispatcher.listener
                listener.onVideoCodecError(error)
            }
            24 -> {
                val dispatcher = first as VideoRendererEventListener.EventDispatcher
                val decoderName = second as String
                val listener = dispatcher.listener
                listener.onVideoDecoderReleased(decoderName)
            }
            25 -> {
                val renderer = first as SphericalGLSurfaceView
                val surfaceTexture = second as SurfaceTexture
                // The old texture and surface are captured first so they can be released only
                // after the new surface is installed.
                val oldSurfaceTexture: SurfaceTexture? = renderer.surfaceTexture
                val oldSurface: Surface? = renderer.surface
                val newSurface = Surface(surfaceTexture)
                renderer.surfaceTexture = surfaceTexture
                renderer.surface = newSurface
                // Listeners receive the new surface before the old one is released, so none is
                // handed a released surface.
                for (l in renderer.videoSurfaceListeners) {
                    l.t(newSurface)
                }
                oldSurfaceTexture?.release()
                oldSurface?.release()
            }
            26 -> PlayerView.a(first as PlayerView, second as Bitmap)
            27 -> {
                val tables = second as Array<String>
                Arrays.copyOf(tables, tables.size)
                // this path always fails
                throw NullPointerException()
            }
            28 -> {
                val command: Runnable = first as Runnable
                val semaphore: TransactionExecutor = second as TransactionExecutor
                try {
                    // scheduleNext runs in finally, so the next queued command starts even if this
                    // one throws; the exception still propagates from run().
                    command.run()
                } finally {
                    semaphore.scheduleNext()
                }
            }
            else -> {
                val processor = first as Processor
                val token = second as WorkGenerationalId
                // The token is passed with false as the second argument.
                processor.e(token, false)
            }
        }
    }
}
