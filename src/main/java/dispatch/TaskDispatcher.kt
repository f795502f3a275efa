/*
 * Runs one deferred call per instance, chosen by kind, where kinds 0 to 28 have their own branch
 * and every other value shares a final one. In each branch, target, first and second are cast to
 * what that call expects. Kind 0 schedules a transport event through a registered backend and
 * reports the outcome to an optional callback. Kinds 11 and 13 refresh a period-queue tracker,
 * kinds 17 to 20 load or show ads and turn thrown errors into callback failures, and kinds 21 to
 * 24 forward media events to listeners. A slot of the wrong type makes run() throw
 * ClassCastException.
 */
package dispatch

import ads.loader.ActivityAdInstance
import ads.loader.AdInstance
import ads.loader.PreloadScheduler
import ads.loader.ShowListener
import ads.loader.ShowListenerAdapter

import analytics.AnalyticsCollector

import android.app.Activity
import android.content.Context
import android.util.Pair
import android.view.AttachedSurfaceControl
import android.view.SurfaceControl
import android.view.SurfaceView
import android.view.View
import android.webkit.ValueCallback
import android.window.SurfaceSyncGroup

import androidx.media3.common.Format
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.media3.exoplayer.video.VideoRendererEventListener

import backendimpl.DefaultBackend

import backends.Backend

import base.StateChecks

import callbacks.LoadCallback
import callbacks.Payload

import collect.ImmutableSeq
import collect.ListBuilder
import collect.RegularSeq

import com.amazon.aps.ads.util.adview.ApsAdViewImpl
import com.amazon.aps.shared.util.ApsAsyncUtil
import com.amazon.aps.shared.util.ApsResult
import com.amazon.device.ads.DtbOmSdkSessionManager
import com.applovin.impl.c4_2
import com.google.android.gms.common.util.BiConsumer
import com.iab.omid.library.amazon.adsession.FriendlyObstructionPurpose

import connectivity.EventRouter

import engine.DrawAction
import engine.EngineHost
import engine.EnginePlayerImpl

import engineanalytics.EngineAnalyticsCollector

import enginecore.EnginePeriod
import enginecore.EnginePlayer

import enginesource.EnginePeriodId

import errors.AdError

import internalad.AdLoadCallback
import internalad.AdShowCallback
import internalad.BaseShowCallback
import internalad.LoadableAd
import internalad.ShowableAd

import io.bidmachine.AdsFormat

import java.util.logging.Logger

import player.Period
import player.Player
import player.PlayerComponents
import player.PlayerHost
import player.PlayerImpl

import preload.PreloadRequest

import probe.Probe
import probe.ProbeCallback
import probe.ResultPoster

import queue.PeriodQueueTracker

import errors.ErrorReporter

import scheduling.ScheduleCallback

import source.LoadData
import source.PeriodId

import store.GuardImpl

import surface.SurfaceSyncHolder

import sync.Guard

import tasks.BooleanCallbackTask

import text.StringConverter

import transport.TransportEvent
import transport.TransportTarget

import yads.bt1
import yads.cl
import yads.cl3
import yads.cn1
import yads.co1
import yads.dj3
import yads.dn1
import yads.gl3
import yads.im1
import yads.l00
import yads.m51
import yads.nx0
import yads.pk0
import yads.qk0
import yads.um1
import yads.va0
import yads.vt1
import yads.zm1

/**
 * Runnable that performs one of several deferred calls, chosen by [kind],
 * on the objects held in [target], [first] and [second].
 */
class TaskDispatcher(
    @JvmField val target: Any?,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int
) : Runnable {
    /**
     * Set only by the secondary constructor, so it stays null for every other kind and for kind-0
     * tasks built with the primary constructor. Every use goes through ?. and is skipped when it
     * is null.
     */
    private var scheduleCallback: ScheduleCallback? = null

    /**
     * Builds a kind-0 task. The event is stored as second, which kind 0 reads as the
     * TransportEvent; the callback hears the outcome.
     */
    constructor(scheduler: TransportScheduler, transport: TransportTarget, callback: ScheduleCallback, event: TransportEvent) : this(scheduler, transport, event, 0) {
        this.scheduleCallback = callback
    }

    /**
     * The unchecked casts are the generic ones, such as the BiConsumer in kind 15, the cache map
     * in kind 16 and the ValueCallback in kind 25, whose type arguments cannot be checked at run
     * time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (this.kind) {
            0 -> {
                val scheduler: TransportScheduler = target as TransportScheduler
                val transport: TransportTarget = first as TransportTarget
                // The transport's backendName is used both to look up the backend and in the
                // warning and error text.
                val transportName: String = transport.backendName
                val event: TransportEvent = second as TransportEvent
                val logger: Logger = TransportScheduler.LOGGER
                try {
                    val backend: Backend? = scheduler.backendRegistry.find(transportName)
                    // An unregistered backend name logs a warning, and the event is not
                    // scheduled.
                    if (backend == null) {
                        val error: String = "Transport backend '" + transportName + "' is not registered"
                        logger.warning(error)
                        scheduleCallback?.onSchedule(IllegalArgumentException(error))
                    } else {
                        // The backend decorates the event first, and SchedulingTask receives the
                        // returned event rather than the one passed in.
                        val decoratedEvent: TransportEvent = (backend as DefaultBackend).decorate(event)
                        // The SchedulingTask goes through the scheduler's guard with runLocked
                        // instead of running directly. Success is reported with null only after
                        // runLocked returns.
                        val guard: Guard = scheduler.guard
                        val task = SchedulingTask(scheduler, transport, decoratedEvent, 0)
                        (guard as GuardImpl).runLocked(task)
                        scheduleCallback?.onSchedule(null)
                    }
                } catch (e: Exception) {
                    // Any failure while looking up, decorating or scheduling is logged by message
                    // and handed to the callback, so nothing propagates out of run().
                    logger.warning("Error scheduling event " + e.message)
                    scheduleCallback?.onSchedule(e)
                }
                return
            }
            // Kinds 1 to 8 and kind 10 each pass the three slots, in order, to a single call and
            // do nothing else.
            1 -> {
                bt1.a(target as bt1, first as String, second as Throwable)
                return
            }
            2 -> {
                (target as cl).b(first as nx0, second as va0)
                return
            }
            3 -> {
                (target as cn1).a(first as dn1, second as im1)
                return
            }
            4 -> {
                co1.a(target as co1, first as gl3, second as cl3)
                return
            }
            5 -> {
                (target as dj3).b(first as nx0, second as va0)
                return
            }
            6 -> {
                (target as pk0).a(first as qk0, second as Exception)
                return
            }
            7 -> {
                (target as um1).a(first as m51, second as zm1)
                return
            }
            8 -> {
                vt1.a(target as vt1, first as Context, second as l00)
                return
            }
            9 -> {
                val applicationContext: Context = target as Context
                val value: String = first as String
                val callback: ProbeCallback = second as ProbeCallback
                // Kind 9 runs the check on the current thread, then hands the boolean to
                // ResultPoster inside a BooleanCallbackTask instead of calling the callback
                // directly.
                val result: Boolean = Probe.check(applicationContext, StringConverter.convert(value))
                ResultPoster.post(BooleanCallbackTask(2, callback, result))
                return
            }
            10 -> {
                com.mbridge.msdk.config.dynamic.binddata.wrapper.a_2.b(
                    target as com.mbridge.msdk.config.dynamic.binddata.wrapper.b_2,
                    first as String, second)
                return
            }
            11 -> {
                val host: PlayerHost = target as PlayerHost
                val builder: ListBuilder = first as ListBuilder
                val readingPeriod: PeriodId? = second as PeriodId?
                val collector: AnalyticsCollector = host.analyticsCollector
                // The builder is built once, and the tracker's queue is set to ImmutableSeq.copyOf
                // of that list.
                val queue: RegularSeq = builder.build()
                val tracker: PeriodQueueTracker = collector.queueTracker
                val player: Player = collector.player
                tracker.queue = ImmutableSeq.copyOf(queue)
                // An empty queue leaves playingPeriod and readingPeriod unchanged, so the reading
                // period passed in second is dropped in that case.
                if (!queue.isEmpty()) {
                    tracker.playingPeriod = queue.get(0) as PeriodId?
                    tracker.readingPeriod = readingPeriod
                }
                // currentPeriod is filled only when unset, from the player, the new queue, the
                // playing period and the tracker's period. A value already set is kept.
                if (tracker.currentPeriod == null) {
                    tracker.currentPeriod = PeriodQueueTracker.findCurrentPeriod(player, tracker.queue as ImmutableSeq, tracker.playingPeriod as PeriodId?, tracker.period as Period?)
                }
                // Timelines are updated last, so they see the queue and periods set above.
                tracker.updateTimelines((player as PlayerImpl).currentTimeline())
                return
            }
            12 -> {
                val router: EventRouter = target as EventRouter
                val pair: Pair<*, *> = first as Pair<*, *>
                val loadData: LoadData = second as LoadData
                ((router.components as PlayerComponents).analyticsCollector as AnalyticsCollector).onMediaLoadData(pair.first as Int, pair.second as PeriodId?, loadData)
                return
            }
            // Follows the same steps as kind 11, but for the engine player types: EnginePeriodId,
            // EnginePeriod, findCurrentEnginePeriod and updateEngineTimelines.
            13 -> {
                val host: EngineHost = target as EngineHost
                val builder: ListBuilder = first as ListBuilder
                val readingPeriod: EnginePeriodId? = second as EnginePeriodId?
                val collector: EngineAnalyticsCollector = host.analyticsCollector
                val queue: RegularSeq = builder.build()
                val tracker: PeriodQueueTracker = collector.queueTracker
                val player: EnginePlayer = collector.player
                tracker.queue = ImmutableSeq.copyOf(queue)
                if (!queue.isEmpty()) {
                    tracker.playingPeriod = queue.get(0) as EnginePeriodId?
                    tracker.readingPeriod = readingPeriod
                }
                if (tracker.currentPeriod == null) {
                    tracker.currentPeriod = PeriodQueueTracker.findCurrentEnginePeriod(player, tracker.queue as ImmutableSeq, tracker.playingPeriod as EnginePeriodId?, tracker.period as EnginePeriod?)
                }
                tracker.updateEngineTimelines((player as EnginePlayerImpl).currentTimeline())
                return
            }
            14 -> {
                val holder: SurfaceSyncHolder = target as SurfaceSyncHolder
                val surfaceView: SurfaceView = first as SurfaceView
                val drawAction: DrawAction = second as DrawAction
                // getRootSurfaceControl can return null. In that case nothing happens: the draw
                // action does not run and syncGroup keeps its old value.
                val rootSurfaceControl: AttachedSurfaceControl? = surfaceView.getRootSurfaceControl()
                if (rootSurfaceControl != null) {
                    val surfaceSyncGroup: SurfaceSyncGroup = SurfaceSyncGroup("media3")
                    // The new group is stored on the holder before the root is added. The boolean
                    // from add is passed to StateChecks.check before the draw action runs.
                    holder.syncGroup = surfaceSyncGroup
                    StateChecks.check(surfaceSyncGroup.add(rootSurfaceControl) {})
                    drawAction.run()
                    // An empty SurfaceControl.Transaction is queued with applyTransactionOnDraw,
                    // so it is applied with the root's next drawn frame, after drawAction has run.
                    rootSurfaceControl.applyTransactionOnDraw(SurfaceControl.Transaction())
                }
                return
            }
            15 -> {
                (target as BiConsumer<String, Payload>).accept(first as String, second as Payload)
                return
            }
            16 -> {
                val preloadScheduler: PreloadScheduler = target as PreloadScheduler
                val task: PreloadRequest = first as PreloadRequest
                val adsFormat: AdsFormat = second as AdsFormat
                // The request runs synchronously first. Only then is its key removed from the
                // cache for the given format, under preloadScheduler.lock. A format with no cache
                // map is skipped, and if the key is already gone, remove does nothing.
                task.run()
                val key = task.key
                synchronized(preloadScheduler.lock) {
                    val cache: MutableMap<Any?, Any?>? = preloadScheduler.cacheByFormat.get(adsFormat) as MutableMap<Any?, Any?>?
                    if (cache != null) {
                        cache.remove(key)
                    }
                }
                return
            }
            17 -> {
                val loadedInstance: AdInstance = target as AdInstance
                val context: Context = first as Context
                val callback: LoadCallback = second as LoadCallback
                try {
                    // state is set to 2 before load is called, so it already reads 2 if load
                    // throws. A Throwable from load is reported, and the callback gets onLoadError
                    // instead of the error being rethrown.
                    loadedInstance.state = 2
                    loadedInstance.load(context, callback)
                } catch (th: Throwable) {
                    ErrorReporter.report(th)
                    AdError.create("Exception loading InternalGAM object", th)
                    callback.onLoadError()
                }
                return
            }
            18 -> {
                val adInstance: ActivityAdInstance = target as ActivityAdInstance
                val activity: Activity = first as Activity
                val listener: ShowListener = second as ShowListener
                try {
                    // Uses the same pattern for showing. State 4 is set first, and a Throwable
                    // becomes an AdError passed to onShowError. The listener is cast to
                    // ShowListenerAdapter only on this error path.
                    adInstance.state = 4
                    adInstance.showInActivity(activity, listener)
                } catch (th: Throwable) {
                    ErrorReporter.report(th)
                    val error: AdError = AdError.create("Exception showing InternalGAM object", th)
                    (listener as ShowListenerAdapter).onShowError(error)
                }
                return
            }
            19 -> {
                val ad: LoadableAd = target as LoadableAd
                val context: Context = first as Context
                val callback: AdLoadCallback = second as AdLoadCallback
                try {
                    // Works like kind 17 with state 2, but the failure goes to onLoadFailed
                    // together with the ad and an AdError built from the throwable.
                    ad.state = 2
                    ad.load(context, callback)
                } catch (th: Throwable) {
                    ErrorReporter.report(th)
                    callback.onLoadFailed(ad, AdError.create("Exception loading InternalAd object", th))
                }
                return
            }
            20 -> {
                val internalAd: ShowableAd = target as ShowableAd
                val activity: Activity = first as Activity
                val callback: AdShowCallback = second as AdShowCallback
                try {
                    // Works like kind 18 with state 4. On failure, the callback is cast to
                    // BaseShowCallback and gets onShowFailed.
                    internalAd.state = 4
                    internalAd.show(activity, callback)
                } catch (th: Throwable) {
                    ErrorReporter.report(th)
                    val error: AdError = AdError.create("Exception showing InternalAd object", th)
                    (callback as BaseShowCallback).onShowFailed(error)
                }
                return
            }
            21 -> {
                val dispatcher: AudioRendererEventListener.EventDispatcher = target as AudioRendererEventListener.EventDispatcher
                val format: Format = first as Format
                val decoderReuseEvaluation: DecoderReuseEvaluation? = second as DecoderReuseEvaluation?
                val listener: AudioRendererEventListener = dispatcher.listener
                listener.onAudioInputFormatChanged(format, decoderReuseEvaluation)
                return
            }
            22 -> {
                val dispatcher: DrmSessionEventListener.EventDispatcher = target as DrmSessionEventListener.EventDispatcher
                val drmSessionEventListener: DrmSessionEventListener = first as DrmSessionEventListener
                val error: Exception = second as Exception
                // Kinds 22 and 23 take the listener from first and add the dispatcher's
                // windowIndex and mediaPeriodId, so the event is tied to that dispatcher's window
                // and period.
                drmSessionEventListener.onDrmSessionManagerError(dispatcher.windowIndex, dispatcher.mediaPeriodId, error)
                return
            }
            23 -> {
                val dispatcher: MediaSourceEventListener.EventDispatcher = target as MediaSourceEventListener.EventDispatcher
                val mediaSourceEventListener: MediaSourceEventListener = first as MediaSourceEventListener
                val mediaLoadData: MediaLoadData = second as MediaLoadData
                mediaSourceEventListener.z(dispatcher.windowIndex, dispatcher.mediaPeriodId, mediaLoadData)
                return
            }
            24 -> {
                val dispatcher: VideoRendererEventListener.EventDispatcher = target as VideoRendererEventListener.EventDispatcher
                val format: Format = first as Format
                val decoderReuseEvaluation: DecoderReuseEvaluation? = second as DecoderReuseEvaluation?
                val listener: VideoRendererEventListener = dispatcher.listener
                listener.onVideoInputFormatChanged(format, decoderReuseEvaluation)
                return
            }
            25 -> {
                // Kinds 25 to 28 and the else branch each pass the three slots to a single static
                // call, with target as its first argument.
                ApsAdViewImpl.e(target as ApsAdViewImpl, first as String, second as ValueCallback<String>)
                return
            }
            26 -> {
                ApsAsyncUtil.a(target as ApsAsyncUtil.ApsExecutionListener, first as ApsResult, second)
                return
            }
            27 -> {
                DtbOmSdkSessionManager.c(target as DtbOmSdkSessionManager, first as View, second as FriendlyObstructionPurpose)
                return
            }
            28 -> {
                com.applovin.impl.adview.a_2.o(target as com.applovin.impl.adview.a_2, first as String, second as String)
                return
            }
            else -> {
                // Every kind not matched above, including negative values and values over 28, ends
                // up here.
                c4_2.g(target as c4_2, first as View, second as List<*>)
                return
            }
        }
    }
}
