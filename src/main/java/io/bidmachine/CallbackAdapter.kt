package io.bidmachine

import android.graphics.drawable.Drawable
import android.os.ParcelFileDescriptor
import android.view.View

import com.android.installreferrer.api.InstallReferrerStateListener
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnSuccessListener

import io.bidmachine.protobuf.AdCacheControl
import io.bidmachine.protobuf.AdCachePlacementControl
import io.bidmachine.protobuf.InitResponse

import animation.SwitchMappings
import animation.TransformState
import animation.TransitionStateProvider
import appearance.AppearanceParams
import appearance.Direction
import appearance.EventConfig
import appearance.EventType
import appearance.PrivacySheetInfo
import auction.AuctionListener
import barcode.BarcodeEncoder
import barcodegrid.BitGrid
import barcodewriters.ProductCodeEncoder
import cacheeditor.Editor
import common.NetworkAuction
import common.UnhandledBranchException
import core.Logger
import core.ResultCallback
import core.Threads
import diskcache.CacheEntry
import diskcache.DiskCache
import diskcache.SnapshotHandle
import enumutil.AnimationTypes
import errors.AdError
import imagepainter.ImagePainter
import imagepainter.LoadingState
import imagetarget.DrawableTarget
import logmessages.RetryDelayMessage
import mediasource.SequentialLoader
import mraid.MraidActionListener
import mraid.MraidInterstitial
import mraid.MraidLog
import mraid.MraidView
import mraid.MraidViewListener
import mraid.MraidViewState
import mraidaction.ActionCallback
import mraiderror.MraidError
import mraidview.MraidViewCallback
import multimap.GroupedListMap
import multimap.KeyMapFactory
import multimap.ListFactory
import multimap.MapFactory
import multimap.Orderings
import stategroup.StateGroupController
import textcharset.TextCharsets
import textreader.StreamTextReader

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.nio.channels.FileChannel
import java.util.ArrayList
import java.util.EnumMap
import java.util.HashMap
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class CallbackAdapter : VisibilityTrackerListener, AdListener<ViewAd>, OnSuccessListener<Any?>,
    ResultCallback, InstallReferrerStateListener, NetworkInitializationCallback, NetworkConfigParams, DrawableTarget,
    TransitionStateProvider, BarcodeEncoder, SequentialLoader, AuctionListener, MraidViewListener, MraidActionListener,
    MraidViewCallback, FileChannelProvider {
    val type: Int
    var target: Any?

    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }

    constructor(type: Int) : this(createTarget(type), type)

    constructor(params: Map<*, *>) : this(params, 9)


    constructor(stateGroupController: StateGroupController) : this(stateGroupController, 27)

    constructor(params: AppearanceParams) : this(params, 10)

    constructor(stream: InputStream) : this(StreamTextReader(stream, TextCharsets.DEFAULT), 17)

    @Throws(IOException::class)
    fun fetchEntry(): SnapshotHandle? {
        val editor = target as Editor
        val cache = editor.cache as DiskCache
        val snapshot = synchronized(cache) {
            editor.complete(true)
            cache.get((editor.entry as CacheEntry).key)
        }
        if (snapshot != null) {
            return SnapshotHandle(snapshot)
        }
        return null
    }

    @Throws(IOException::class)
    override fun openChannel(): FileChannel {
        return when (type) {
            20 -> FileInputStream(target as File).channel
            else -> {
                val descriptor = target as ParcelFileDescriptor
                if (descriptor.statSize == -1L) {
                    descriptor.close()
                    throw IllegalArgumentException(
                        "Not a file: $descriptor"
                    )
                }
                ParcelFileDescriptor.AutoCloseInputStream(descriptor).channel
            }
        }
    }

    override fun onExpired(error: MraidError) {
        MraidLog.log("MraidInterstitial", "ViewListener - onExpired (%s)", error)
        val listener = (target as MraidInterstitial).listener
        if (listener != null) {
            listener.onExpired(error)
        }
    }

    override fun onShowFailed(error: MraidError) {
        MraidLog.log("MraidInterstitial", "ViewListener - onShowFailed (%s)", error)
        val interstitial = target as MraidInterstitial
        MraidInterstitial.cleanup(interstitial)
        interstitial.isLoaded = false
        interstitial.failed = true
        interstitial.handleShowFailed(error)
    }

    override fun continueLoading(positionUs: Long): Boolean {
        var madeProgress = false
        while (true) {
            val nextLoadPositionUs = getNextLoadPositionUs()
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                return madeProgress
            }
            var madeProgressThisIteration = false
            for (loader in target as Array<SequentialLoader>) {
                val loaderNextLoadPositionUs = loader.nextLoadPositionUs
                if (loaderNextLoadPositionUs == nextLoadPositionUs || (loaderNextLoadPositionUs != Long.MIN_VALUE && loaderNextLoadPositionUs <= positionUs)) {
                    madeProgressThisIteration = madeProgressThisIteration or loader.continueLoading(positionUs)
                }
            }
            madeProgress = madeProgress or madeProgressThisIteration
            if (!madeProgressThisIteration) {
                return madeProgress
            }
        }
    }

    override fun onLoadFailed(error: MraidError) {
        MraidLog.log("MraidInterstitial", "ViewListener - onLoadFailed (%s)", error)
        val interstitial = target as MraidInterstitial
        MraidInterstitial.cleanup(interstitial)
        interstitial.isLoaded = false
        interstitial.failed = true
        val listener = interstitial.listener
        if (listener != null) {
            listener.onLoadFailed(error)
        }
    }

    override fun onCalendarEvent(view: MraidView, event: String, callback: ActionCallback) {
        MraidLog.log("MraidInterstitial", "ViewListener - onCalendarEvent (%s)", event)
        val listener = (target as MraidInterstitial).listener
        if (listener != null) {
            listener.onCalendarEvent(event, callback)
        }
    }

    override fun onFailure(result: Any?) {
        val error = result as AdError
        val scheduler = (target as InitRequestCallback).scheduler
        var delay = 0L
        if (scheduler.pendingRequests.isEmpty()) {
            // Exponential backoff, capped at the maximum retry delay
            val currentDelay = scheduler.retryDelay
            if (currentDelay <= 0) {
                scheduler.retryDelay = InitRequestScheduler.INITIAL_RETRY_DELAY
            } else {
                val doubledDelay = currentDelay * 2
                scheduler.retryDelay = doubledDelay
                val maxDelay = InitRequestScheduler.MAX_RETRY_DELAY
                if (doubledDelay >= maxDelay) {
                    scheduler.retryDelay = maxDelay
                }
            }
            delay = scheduler.retryDelay
            Logger.log(RetryDelayMessage(delay))
            val listener = scheduler.listener
            if (listener != null) {
                listener.onFailure(error)
            }
        }
        Threads.mainHandler.postDelayed(scheduler.retryTask, delay)
        scheduler.eventTracker.eventFinish(TrackEventType.InitLoading, null, null, error)
    }

    override fun onOpenPrivacySheet(view: MraidView, info: PrivacySheetInfo) {
        MraidLog.log("MraidInterstitial", "ViewListener - onOpenPrivacySheet (%s)", info.toString())
        val interstitial = target as MraidInterstitial
        val listener = interstitial.listener
        if (listener != null) {
            listener.onOpenPrivacySheet(interstitial, info)
        }
    }

    override fun getBufferedPositionUs(): Long {
        var minPositionUs: Long = Long.MAX_VALUE
        for (loader in target as Array<SequentialLoader>) {
            val bufferedPositionUs = loader.bufferedPositionUs
            if (bufferedPositionUs != Long.MIN_VALUE) {
                minPositionUs = Math.min(minPositionUs, bufferedPositionUs)
            }
        }
        return if (minPositionUs == Long.MAX_VALUE) Long.MIN_VALUE else minPositionUs
    }

    override fun getFromNetworkParams(key: String): String? {
        return (target as NetworkConfig).networkParams[key] as String?
    }

    override fun getNextLoadPositionUs(): Long {
        var minPositionUs: Long = Long.MAX_VALUE
        for (loader in target as Array<SequentialLoader>) {
            val nextLoadPositionUs = loader.nextLoadPositionUs
            if (nextLoadPositionUs != Long.MIN_VALUE) {
                minPositionUs = Math.min(minPositionUs, nextLoadPositionUs)
            }
        }
        return if (minPositionUs == Long.MAX_VALUE) Long.MIN_VALUE else minPositionUs
    }

    override fun getStartState(view: View, eventType: EventType): TransformState {
        val transformState: TransformState
        val mapping = SwitchMappings.eventTypes[eventType.ordinal]
        if (mapping == 1) {
            val eventConfig = (target as AppearanceParams).eventConfigs[eventType] as EventConfig?
            val animationType = if (eventConfig != null) eventConfig.animationType else 0
            val direction: Direction? = if (eventConfig != null) (eventConfig.direction ?: Direction.Left) else null
            transformState = buildTransformState(view, animationType, direction)
        } else if (mapping == 2) {
            transformState = TransformState(view)
        } else {
            throw UnhandledBranchException()
        }
        return transformState
    }

    override fun onPlayVideo(url: String) {
        MraidLog.log("MraidInterstitial", "ViewListener - onPlayVideo (%s)", url)
    }

    override fun isLoading(): Boolean {
        for (loader in target as Array<SequentialLoader>) {
            if (loader.isLoading) {
                return true
            }
        }
        return false
    }

    override fun onError(drawable: Drawable?) {
    }

    override fun onStart(drawable: Drawable?) {
        val painter = target as ImagePainter
        val state = LoadingState(if (drawable != null) painter.toPainter(drawable) else null)
        painter.updateState(state)
    }

    override fun onLoaded(view: MraidView) {
        MraidLog.log("MraidInterstitial", "ViewListener - onLoaded")
        val interstitial = target as MraidInterstitial
        interstitial.isLoaded = true
        val listener = interstitial.listener
        if (listener != null) {
            listener.onLoaded(interstitial)
        }
    }

    override fun onVisibilityShown(): Boolean {
        return (target as ViewAdObject).processCallback.processVisibilityTrackerShown()
    }

    override fun obtainNetworkMediationConfigs(vararg adsFormats: AdsFormat): EnumMap<AdsFormat, List<Map<String, Any>>>? {
        val networkConfig = target as NetworkConfig
        if (adsFormats.isEmpty()) {
            return null
        }
        var enumMap: EnumMap<AdsFormat, List<Map<String, Any>>>? = null
        for (adsFormat in adsFormats) {
            val list = networkConfig.typedMediationConfigs?.get(adsFormat) as List<*>?
            var configs: ArrayList<Map<String, Any>>? = null
            if (list != null) {
                for (i in list.indices) {
                    val item = list[i]
                    val prepareTypedMediationConfig: Map<String, Any>? = if (item != null) networkConfig.prepareTypedMediationConfig(item as Map<String, Any>) else null
                    if (prepareTypedMediationConfig != null) {
                        if (configs == null) {
                            configs = ArrayList()
                        }
                        configs.add(prepareTypedMediationConfig)
                    }
                }
            }
            if (configs != null) {
                if (enumMap == null) {
                    enumMap = EnumMap(
                        AdsFormat::class.java
                    )
                }
                enumMap[adsFormat] = configs
            }
        }
        return enumMap
    }

    override fun obtainNetworkParams(): Map<String, Any> {
        return HashMap((target as NetworkConfig).networkParams)
    }

    override fun onAdClicked(ad: ViewAd) {
        val adView = target as AdView
        val externalListener = adView.externalListener
        if (externalListener != null) {
            externalListener.onAdClicked(adView)
        }
    }

    override fun onAdExpired(ad: ViewAd) {
        val adView = target as AdView
        val externalListener = adView.externalListener
        if (externalListener != null) {
            externalListener.onAdExpired(adView)
        }
    }

    override fun onAdImpression(ad: ViewAd) {
        val adView = target as AdView
        val externalListener = adView.externalListener
        if (externalListener != null) {
            externalListener.onAdImpression(adView)
        }
    }

    override fun onAdLoadFailed(ad: ViewAd, error: AdError) {
        val adView = target as AdView
        val externalListener = adView.externalListener
        if (externalListener != null) {
            externalListener.onAdLoadFailed(adView, error)
        }
    }

    override fun onAdLoaded(ad: ViewAd) {
        val adView = target as AdView
        val externalListener = adView.externalListener
        if (externalListener != null) {
            externalListener.onAdLoaded(adView)
        }
        adView.performShow()
    }

    override fun onAdShowFailed(ad: ViewAd, error: AdError) {
        val adView = target as AdView
        val externalListener = adView.externalListener
        if (externalListener != null) {
            externalListener.onAdShowFailed(adView, error)
        }
    }

    override fun onClose() {
        MraidLog.log("MraidInterstitial", "ViewListener - onClose")
        val interstitial = target as MraidInterstitial
        MraidInterstitial.cleanup(interstitial)
        if (!interstitial.closed) {
            interstitial.closed = true
            val listener = interstitial.listener
            if (listener != null) {
                listener.onClose(interstitial)
            }
            if (interstitial.destroyOnClose) {
                interstitial.destroy()
            }
        }
    }

    override fun onFail(message: String) {
        val networkAdapter = target as NetworkAdapter
        networkAdapter.isInitialized.set(false)
        networkAdapter.isInitializing.set(false)
        for (callback in networkAdapter.initializeCallbackSet) {
            callback.onFail(networkAdapter, message)
        }
        networkAdapter.initializeCallbackSet.clear()
    }

    override fun onInstallReferrerServiceDisconnected() {
    }

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        Thread(InstallReferrerTask(this, responseCode)).start()
    }

    override fun onShown() {
        MraidLog.log("MraidInterstitial", "ViewListener - onShown")
        val interstitial = target as MraidInterstitial
        interstitial.shown.set(true)
        val listener = interstitial.listener
        if (listener != null) {
            listener.onShown()
        }
    }

    override fun onSuccess(obj: Any?) {
        when (type) {
            2 -> {
                val info = obj as AppSetIdInfo
                if (info.scope == 2) {
                    (target as AppSetIdHolder).appSetId = info.id
                }
            }
            else -> {
                val initResponse = obj as InitResponse
                val scheduler = (target as InitRequestCallback).scheduler
                scheduler.retryDelay = 0L
                Threads.mainHandler.removeCallbacks(scheduler.retryTask)
                val listener = scheduler.listener
                if (listener != null) {
                    listener.onSuccess(initResponse)
                }
                scheduler.eventTracker.eventFinish(TrackEventType.InitLoading, null, null, null as AdError?)
            }
        }
    }

    override fun onSuccess() {
        val networkAdapter = target as NetworkAdapter
        networkAdapter.isInitialized.set(true)
        networkAdapter.isInitializing.set(false)
        for (callback in networkAdapter.initializeCallbackSet) {
            callback.onSuccess(networkAdapter)
        }
        networkAdapter.initializeCallbackSet.clear()
    }

    override fun getEndState(view: View, eventType: EventType): TransformState {
        val transformState: TransformState
        val mapping = SwitchMappings.eventTypes[eventType.ordinal]
        if (mapping == 1) {
            transformState = TransformState(1.0f, 0.0f, 0.0f)
        } else if (mapping == 2) {
            val eventConfig = (target as AppearanceParams).eventConfigs[eventType] as EventConfig?
            val animationType = if (eventConfig != null) eventConfig.animationType else 0
            val direction: Direction? = if (eventConfig != null) (eventConfig.direction ?: Direction.Left).opposite() else null
            transformState = buildTransformState(view, animationType, direction)
        } else {
            throw UnhandledBranchException()
        }
        return transformState
    }

    override fun encode(contents: String, format: Int, hints: EnumMap<*, *>?): BitGrid {
        if (format != 15) {
            throw IllegalArgumentException(
                "Can only encode UPC-A, but got " + com.ironsource.adapters.ironsource.a_2.N(
                    format
                )
            )
        }
        return (target as ProductCodeEncoder).encode("0$contents", 8, hints)
    }

    override fun onVisibilityImpression() {
        (target as ViewAdObject).processCallback.processVisibilityTrackerImpression()
    }

    override fun reevaluateBuffer(positionUs : Long) {
        for (loader in target as Array<SequentialLoader>) {
            loader.reevaluateBuffer(positionUs)
        }
    }

    override fun removeFromNetworkParams(key: String): String? {
        return (target as NetworkConfig).networkParams.remove(key) as String?
    }

    override fun onComplete(drawable: Drawable?) {
    }

    override fun onCalendarEventRequest(view: MraidView, event: String, callback: ActionCallback) {
        MraidLog.log("MraidInterstitial", "ViewListener - onCalendarEvent (%s)", event)
        val listener = (target as MraidInterstitial).listener
        if (listener != null) {
            listener.onCalendarEventRequest(event, callback)
        }
    }

    override fun onAuctionFailed(error: AdError) {
        val auction = target as NetworkAuction
        val networkAuctionHandler = auction.adUnitManager as NetworkAdUnitManager
        networkAuctionHandler.notifyNetworkAuctionResult(null)
        networkAuctionHandler.notifyNetworkClearAuction()
        val auctionCallback = auction.getCallback()
        if (auctionCallback != null) {
            val requestListener = auctionCallback as AdRequestAuctionListener
            requestListener.adRequest.processApiRequestLoadedFail(requestListener.apiRequest, error)
        }
        auction.finish()
    }

    override fun onOpenBrowser(view: MraidView, url: String, callback: ActionCallback) {
        MraidLog.log("MraidInterstitial", "ViewListener - onOpenBrowser (%s)", url)
        val listener = (target as MraidInterstitial).listener
        if (listener != null) {
            listener.onOpenBrowser(url, callback)
        }
    }

    override fun onAuctionResult(auctionResult: CachedAdResponse) {
        val auction = target as NetworkAuction
        val isLockedForAuction = (auction.finished as AtomicBoolean).get() || (auction.canceled as AtomicBoolean).get() || (auction.callbackRef as WeakReference<*>).get() == null
        auctionResult.setState(if (isLockedForAuction) 1 else 2)

        val adResponseManager = AdResponseManager.getInstance()
        run cache@{
            if (auctionResult.cacheControl == AdCacheControl.AD_CACHE_CONTROL_ENABLED) {
                Logger.logWithTag(
                    "AdResponseManager",
                    DeferredLogMessage(auctionResult, 17)
                )
                synchronized(adResponseManager.lock) {
                    val requestParameters = auctionResult.requestParameters
                    var retainedCandidate: CachedAdResponse? = null
                    var cheapestCandidate: CachedAdResponse? = null
                    var retainedCount = 0
                    var matchedCount = 0
                    for (item in adResponseManager.responses) {
                        val response = item as CachedAdResponse
                        if (!requestParameters.isParametersMatched(response.requestParameters)) {
                            continue
                        }
                        matchedCount++
                        if (response.getState() == 1) {
                            if (cheapestCandidate == null || cheapestCandidate.bid.price > response.bid.price) {
                                cheapestCandidate = response
                            }
                        } else if (response.getState() == 2) {
                            retainedCount++
                            if (retainedCandidate == null) {
                                retainedCandidate = response
                            }
                        }
                    }
                    // Pick the cached response to evict when the placement's cache is full
                    var evictCandidate: CachedAdResponse?
                    if (auctionResult.getState() == 2 && retainedCandidate != null) {
                        val retainControl = AdResponseManager.placementControls[requestParameters.adsType.getName()] as AdCachePlacementControl?
                        val maxRetainCount = if (retainControl != null) retainControl.maxRetainCount else 0
                        if (retainedCount >= (if (maxRetainCount > 0) maxRetainCount else 2)) {
                            retainedCandidate.setState(1)
                            evictCandidate = retainedCandidate
                            if (cheapestCandidate != null && !(cheapestCandidate.bid.price > retainedCandidate.bid.price)) {
                                evictCandidate = cheapestCandidate
                            }
                        } else {
                            evictCandidate = cheapestCandidate
                        }
                    } else {
                        evictCandidate = cheapestCandidate
                    }
                    val sizeControl = AdResponseManager.placementControls[requestParameters.adsType.getName()] as AdCachePlacementControl?
                    val maxCacheSize = if (sizeControl != null) sizeControl.maxCacheSize else 0
                    if (matchedCount >= (if (maxCacheSize <= 0) 8 else maxCacheSize) && evictCandidate != null) {
                        if (!(auctionResult.bid.price >= evictCandidate.bid.price)) {
                            return@cache
                        }
                        evictCandidate.destroy(true)
                        adResponseManager.responses.remove(evictCandidate)
                    }
                    adResponseManager.responses.add(auctionResult)
                }
            }
        }

        if (isLockedForAuction) {
            auctionResult.release()
        } else {
            val networkAuctionHandler = auction.adUnitManager as NetworkAdUnitManager
            networkAuctionHandler.notifyNetworkAuctionResult(auctionResult.networkAuctionResult)
            val auctionCallback = auction.getCallback()
            if (auctionCallback != null) {
                val requestListener = auctionCallback as AdRequestAuctionListener
                val networkAd = requestListener.adRequest
                networkAd.setAuctionUrl(requestListener.auctionUrl)
                networkAd.processApiRequestSuccess(auctionResult)
            } else {
                auctionResult.setState(1)
            }
            auction.finish()
        }
    }

    fun createConfig(): GroupedListMap {
        val factory = target as KeyMapFactory
        val map: Map<*, *> = when {
            factory.kind == 0 -> MapFactory.newHashMap(8)
            else -> TreeMap<Any?, Any?>(Orderings.NATURAL)
        }
        val listFactory = ListFactory()
        val multimap = GroupedListMap()
        require(map.isEmpty())
        multimap.map = map
        multimap.listFactory = listFactory
        return multimap
    }

    companion object {
        @JvmStatic
        fun buildTransformState(view: View, animationType: Int, direction: Direction?): TransformState {
            return when (if (animationType == 0) -1 else SwitchMappings.animationTypes[AnimationTypes.ordinalOf(animationType)]) {
                1 -> TransformState(0.0f, view.translationX, view.translationY)
                2 -> if (direction == null) TransformState(view) else {
                    val measuredWidth = view.measuredWidth.toFloat()
                    val translationX = when (SwitchMappings.directions[direction.ordinal]) {
                        1 -> measuredWidth
                        2 -> -measuredWidth
                        else -> view.translationX
                    }
                    val measuredHeight = view.measuredHeight.toFloat()
                    val translationY = when (SwitchMappings.directions[direction.ordinal]) {
                        3 -> measuredHeight
                        4 -> -measuredHeight
                        else -> view.translationY
                    }
                    TransformState(view.alpha, translationX, translationY)
                }
                else -> TransformState(view)
            }
        }

        private fun createTarget(type: Int): Any? {
            return when (type) {
                16 -> ConcurrentHashMap<Any, Any>(16)
                24 -> MraidViewState()
                26 -> null
                else -> ProductCodeEncoder(0)
            }
        }
    }
}
