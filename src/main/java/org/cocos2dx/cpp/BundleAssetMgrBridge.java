/*
 * Static bridge between native game code and the asset pack library. init creates one pack manager
 * from the application context and registers one listener; that listener caches each pack's status
 * and byte counts and tells native code when a pack completes. startDownload asks for a fetch
 * without waiting, while the status, byte and path getters query on the calling thread and fall
 * back to the cached snapshot. sCompletedNotified lets each completion reach native code once; a
 * later failed, canceled or not-installed status clears the entry so a new completion is reported
 * again. Status codes 1 to 8 map to names in statusToString.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;

import assetpack.PackLocation;
import assetpack.PackManager;
import assetpack.PackManagerFactory;
import assetpack.PackManagerImpl;
import assetpack.PackService;
import assetpack.PackStateListener;
import assetpack.PackStateRecord;
import assetpack.PackStates;
import assetpack.PackStatesImpl;

import callback.IndexedCallback;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.assetpacks.AssetPackState;

import hooks.ManagerHook;

import io.bidmachine.PackKeys;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public final class BundleAssetMgrBridge {
    private static final String TAG = "BundleAssetMgr";
    private static final String LOG_PREFIX = "ccdownload ";
    /**
     * Longest time each synchronous state query waits before the cached snapshot is used instead.
     */
    private static final long QUERY_TIMEOUT_SECONDS = 2L;

    /**
     * Latest snapshot per bundle name; the listener, startDownload and refreshStateSync write it,
     * and it is the fallback when a query fails or no manager exists.
     */
    private static final ConcurrentHashMap<String, BundleStateSnapshot> sStateCache = new ConcurrentHashMap<>();
    /**
     * Used as a set of bundles whose completion has already been delivered to native code.
     */
    private static final ConcurrentHashMap<String, Boolean> sCompletedNotified = new ConcurrentHashMap<>();
    /**
     * Set by init under the class lock; getManager reads it without taking that lock.
     */
    private static PackManager sAssetPackManager;
    /**
     * Set once registration has happened so ensureListenerRegistered never registers the listener
     * twice.
     */
    private static volatile boolean sListenerRegistered;

    /**
     * Receives every pack state change: it logs the change, caches it, and then either notifies
     * completion or clears the completion mark.
     */
    private static final PackStateListener sStateListener = packState -> {
        if (packState == null) {
            return;
        }

        logStateUpdate(packState);
        PackStateRecord record = (PackStateRecord) packState;
        String name = record.name;
        updateCache(record.name, record.status, record.totalBytesToDownload, record.bytesDownloaded);
        int status = record.status;
        // Status 4 is COMPLETED in statusToString; notifyNativeBundleCompleted drops repeats of
        // the same completion.
        if (status == 4) {
            notifyNativeBundleCompleted(name);
            return;
        }
        // FAILED, CANCELED or NOT_INSTALLED clears the mark, so a later download that completes
        // notifies native code again.
        if (status == 5 || status == 6 || status == 8) {
            sCompletedNotified.remove(name);
        }
    };

    private BundleAssetMgrBridge() {
    }

    /**
     * A null activity does nothing; repeated calls reuse the existing manager and only try the
     * listener registration again.
     */
    public static synchronized void init(Activity activity) {
        if (activity == null) {
            return;
        }
        if (sAssetPackManager == null) {
            sAssetPackManager = PackManagerFactory.create(activity.getApplicationContext());
        }
        ensureListenerRegistered();
    }

    /**
     * Returns false for a null or empty name or when no manager can be created; true only means
     * the fetch was issued, and its outcome is only logged.
     */
    public static boolean startDownload(String bundleName) {
        if (bundleName == null || bundleName.isEmpty()) {
            return false;
        }
        PackManager manager = getManager();
        if (manager == null) {
            return false;
        }
        // The cache shows PENDING (1) with -1 byte counts until the listener or a query reports
        // real values.
        updateCache(bundleName, 1, -1L, -1L);
        List<String> packNames = Collections.singletonList(bundleName);
        PackManagerImpl managerImpl = (PackManagerImpl) manager;
        HashMap versions = managerImpl.storage.packVersions();
        ArrayList<String> requested = new ArrayList<>(packNames);
        Task task;
        if (requested.isEmpty()) {
            // Empty request: answer with completed states without asking the service
            Bundle bundle = new Bundle();
            bundle.putInt("session_id", 0);
            bundle.putInt("error_code", 0);
            for (String packName : packNames) {
                bundle.putInt(PackKeys.key("status", packName), 4);
                bundle.putInt(PackKeys.key("error_code", packName), 0);
                bundle.putLong(PackKeys.key("total_bytes_to_download", packName), 0L);
                bundle.putLong(PackKeys.key("bytes_downloaded", packName), 0L);
            }
            bundle.putStringArrayList("pack_names", new ArrayList<>(packNames));
            bundle.putLong("total_bytes_to_download", 0L);
            bundle.putLong("bytes_downloaded", 0L);
            task = Tasks.forResult(PackStates.fromBundle(bundle, managerImpl.extractor, managerImpl.reporter,
                    new IndexedCallback(14)));
        } else {
            // Asks the pack service to fetch the named pack with the stored pack versions and
            // returns its task without waiting.
            task = ((PackService) managerImpl.service.get()).fetch(requested, versions);
        }
        task.addOnSuccessListener(states -> forceInfoLog(LOG_PREFIX + "fetch requested for bundle=" + bundleName))
                .addOnFailureListener(error -> forceWarnLog(LOG_PREFIX + "fetch failed for bundle=" + bundleName, error));
        return true;
    }

    /**
     * Returns 0 when the name is empty or nothing is known; this call and the two byte getters can
     * each block for up to QUERY_TIMEOUT_SECONDS.
     */
    public static int getBundleStatus(String bundleName) {
        BundleStateSnapshot state = refreshStateSync(bundleName);
        return state != null ? state.status : 0;
    }

    /**
     * Returns -1 when the total is unknown, either because no snapshot exists or because
     * startDownload stored -1.
     */
    public static long getBundleTotalBytes(String bundleName) {
        BundleStateSnapshot state = refreshStateSync(bundleName);
        return state != null ? state.totalBytesToDownload : -1L;
    }

    public static long getBundleDownloadedBytes(String bundleName) {
        BundleStateSnapshot state = refreshStateSync(bundleName);
        return state != null ? state.bytesDownloaded : -1L;
    }

    /**
     * Prefers the pack's path, then its assetsPath; an empty string means no location, including
     * when the lookup throws.
     */
    public static String getBundlePath(String bundleName) {
        if (bundleName == null || bundleName.isEmpty()) {
            return "";
        }
        PackManager manager = getManager();
        if (manager == null) {
            return "";
        }
        try {
            PackLocation packLocation = ((PackManagerImpl) manager).getPackLocation(bundleName);
            if (packLocation == null) {
                return "";
            }
            String path = packLocation.path;
            if (path != null && !path.isEmpty()) {
                return path;
            }
            String assetsPath = packLocation.assetsPath;
            return assetsPath != null ? assetsPath : "";
        } catch (Exception error) {
            forceWarnLog(LOG_PREFIX + "getPackLocation failed for bundle=" + bundleName, error);
            return "";
        }
    }

    /**
     * Initializes from AppActivity.mContext on first use; the result stays null if that context is
     * null, because init ignores a null activity.
     */
    private static PackManager getManager() {
        if (sAssetPackManager == null) {
            init(AppActivity.mContext);
        }
        return sAssetPackManager;
    }

    /**
     * Synchronized together with the flag, so concurrent callers register the listener at most
     * once, and only after a manager exists.
     */
    private static synchronized void ensureListenerRegistered() {
        if (sAssetPackManager == null || sListenerRegistered) {
            return;
        }
        ((PackManagerImpl) sAssetPackManager).registerListener(sStateListener);
        sListenerRegistered = true;
    }

    /**
     * Always returns whatever the cache holds after trying a fresh query, so a failed or timed-out
     * query yields the last known snapshot, which may be null.
     */
    private static BundleStateSnapshot refreshStateSync(String bundleName) {
        if (bundleName == null || bundleName.isEmpty()) {
            return null;
        }
        PackManager manager = getManager();
        if (manager == null) {
            return sStateCache.get(bundleName);
        }

        ensureListenerRegistered();
        try {
            List<String> packNames = Collections.singletonList(bundleName);
            PackManagerImpl managerImpl = (PackManagerImpl) manager;
            // Tasks.await throws when the timeout passes or the task fails; the catch below logs
            // that and the cached value is used.
            PackStates states = (PackStates) Tasks.await(((PackService) managerImpl.service.get()).getPackStates(
                    packNames, new ManagerHook(managerImpl, 23), managerImpl.storage.packVersions()),
                    QUERY_TIMEOUT_SECONDS, TimeUnit.SECONDS);
            if (states != null) {
                AssetPackState pack = (AssetPackState) ((PackStatesImpl) states).states.get(bundleName);
                if (pack != null) {
                    PackStateRecord record = (PackStateRecord) pack;
                    updateCache(record.name, record.status, record.totalBytesToDownload, record.bytesDownloaded);
                    // Completion seen by polling is delivered too, so native code hears of it even
                    // if the listener missed the event; sCompletedNotified keeps it from firing
                    // twice.
                    if (record.status == 4) {
                        notifyNativeBundleCompleted(record.name);
                    }
                }
            }
        } catch (Exception error) {
            forceWarnLog(LOG_PREFIX + "getPackStates failed for bundle=" + bundleName, error);
        }
        return sStateCache.get(bundleName);
    }

    private static void updateCache(@NonNull String bundleName, int status, long totalBytesToDownload, long bytesDownloaded) {
        sStateCache.put(bundleName, new BundleStateSnapshot(status, totalBytesToDownload, bytesDownloaded));
    }

    private static void notifyNativeBundleCompleted(@NonNull String bundleName) {
        // putIfAbsent marks the bundle atomically, so only the first caller for a bundle reaches
        // the native callback.
        if (bundleName.isEmpty() || sCompletedNotified.putIfAbsent(bundleName, true) != null) {
            return;
        }
        String path = getBundlePath(bundleName);
        forceInfoLog(LOG_PREFIX + "notify native completed: bundle=" + bundleName
                + ", path=" + (path.isEmpty() ? "<empty>" : path));
        try {
            AppActivity.onBundleDownloadCompleted(bundleName, path);
        } catch (UnsatisfiedLinkError error) {
            // Clearing the mark after a failed callback lets a later state update or query try
            // again.
            sCompletedNotified.remove(bundleName);
            forceWarnLog(LOG_PREFIX + "native callback missing for completed bundle=" + bundleName, error);
        } catch (Throwable error) {
            sCompletedNotified.remove(bundleName);
            forceWarnLog(LOG_PREFIX + "native callback failed for completed bundle=" + bundleName, error);
        }
    }

    /**
     * Writes one line such as "BundleAssetMgr ccdownload state update: bundle=a,
     * status=DOWNLOADING, progress=40%, downloaded=400, total=1000, errorCode=0".
     */
    private static void logStateUpdate(@NonNull AssetPackState state) {
        PackStateRecord record = (PackStateRecord) state;
        String name = record.name;
        String status = statusToString(record.status);
        int progress = record.progress;
        long downloaded = record.bytesDownloaded;
        long total = record.totalBytesToDownload;
        int errorCode = record.errorCode;
        forceInfoLog(LOG_PREFIX + "state update: bundle=" + name
                + ", status=" + status
                + ", progress=" + progress + "%"
                + ", downloaded=" + downloaded
                + ", total=" + total
                + ", errorCode=" + errorCode);
    }

    /**
     * Writes to standard output with the TAG prefix.
     */
    private static void forceInfoLog(@NonNull String message) {
        System.out.println(TAG + " " + message);
    }

    private static void forceWarnLog(@NonNull String message, @NonNull Throwable error) {
        System.out.println(TAG + " " + message + " error=" + error);
    }

    /**
     * Codes outside 1 to 8 come back as, for example, "UNKNOWN(9)".
     */
    private static String statusToString(int status) {
        switch (status) {
            case 1:
                return "PENDING";
            case 2:
                return "DOWNLOADING";
            case 3:
                return "TRANSFERRING";
            case 4:
                return "COMPLETED";
            case 5:
                return "FAILED";
            case 6:
                return "CANCELED";
            case 7:
                return "WAITING_FOR_WIFI";
            case 8:
                return "NOT_INSTALLED";
            default:
                return "UNKNOWN(" + status + ")";
        }
    }

    /**
     * Immutable record of one pack's status and byte counts; -1 bytes means the count is unknown.
     */
    public static final class BundleStateSnapshot {
        final int status;
        final long totalBytesToDownload;
        final long bytesDownloaded;

        public BundleStateSnapshot(int status, long totalBytesToDownload, long bytesDownloaded) {
            this.status = status;
            this.totalBytesToDownload = totalBytesToDownload;
            this.bytesDownloaded = bytesDownloaded;
        }
    }
}
