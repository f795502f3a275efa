/*
 * Runs ad preloads on a small shared thread pool and records, per AdsFormat, a map from request
 * key to Future. schedule submits a TaskDispatcher only when that format has no pending futures,
 * so it lets at most one batch of preloads per format through until the recorded futures are
 * removed from the map.
 */
package ads.loader;

import preload.PreloadRequest;

import dispatch.TaskDispatcher;

import io.bidmachine.AdsFormat;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;

public final class PreloadScheduler {
    /**
     * Clamps processors minus one into the range 2 to 4: one processor gives max(2, 0) = 2, four
     * give 3, and eight give min(7, 4) = 4.
     */
    public static final int poolSize = Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4));
    public final EnumMap cacheByFormat = new EnumMap<>(AdsFormat.class);
    public final Object lock = new Object();
    public final ScheduledExecutorService executor = Executors.newScheduledThreadPool(poolSize);

    /** Submits a preload for the format unless preloads for it are already pending. */
    public static void schedule(PreloadScheduler preloadScheduler, AdsFormat adsFormat, PreloadRequest request) {
        // Any Throwable, including a rejected submission, is swallowed and leaves nothing
        // scheduled or recorded.
        try {
            synchronized (preloadScheduler.lock) {
                Map futures = (Map) preloadScheduler.cacheByFormat.get(adsFormat);
                if (futures == null || futures.isEmpty()) {
                    // Submission and recording happen under the same lock, so two concurrent calls
                    // for one format cannot both find the map empty.
                    Future<?> future = preloadScheduler.executor.submit(new TaskDispatcher(preloadScheduler, request, adsFormat, 16));
                    if (futures == null) {
                        futures = new HashMap();
                        preloadScheduler.cacheByFormat.put(adsFormat, futures);
                    }
                    futures.put(request.key, future);
                }
            }
        } catch (Throwable unused) {
        }
    }
}
