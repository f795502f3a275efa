/*
 * Runs pack download and state queries on one background thread and turns each Bundle reply into
 * PackStates through PackStates.fromBundle, which also extracts completed packs. The delivery
 * service writes into the extractor's downloads folder and pushes updates to onUpdate. fetch and
 * getPackStates return Tasks that complete with the parsed states or fail with the thrown
 * exception; onUpdate parses a pushed bundle and tells every registered listener about each pack.
 */
package assetpack;

import android.os.Bundle;

import callback.IndexedCallback;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.assetpacks.AssetDeliveryService;
import com.google.android.play.core.assetpacks.AssetPackState;

import hooks.ManagerHook;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class PackService {
    private final PackManagerImpl manager;
    private final AssetDeliveryService delivery;
    /**
     * Runs the fetch and getPackStates tasks one at a time, in submission order.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();

    PackService(PackManagerImpl manager) {
        this.manager = manager;
        delivery = new AssetDeliveryService(manager.extractor.downloads, this::onUpdate);
    }

    public Task<PackStates> fetch(List<String> names, Map<String, Long> versions) {
        // IndexedCallback kind 14 returns each status unchanged, so fetch reports the raw
        // statuses.
        return Tasks.call(executor, () -> PackStates.fromBundle(delivery.startDownload(names, versions),
                manager.extractor, manager.reporter, new IndexedCallback(14)));
    }

    public Task<PackStates> getPackStates(List<String> names, ManagerHook hook, Map<String, Long> versions) {
        // Statuses pass through the caller's hook here, so they can differ from the raw values
        // that fetch reports.
        return Tasks.call(executor, () -> PackStates.fromBundle(delivery.getSessionStates(names),
                manager.extractor, manager.reporter, hook));
    }

    private void onUpdate(Bundle bundle) {
        // The cast holds because fromBundle always returns a PackStatesImpl.
        PackStatesImpl states = (PackStatesImpl) PackStates.fromBundle(bundle, manager.extractor, manager.reporter,
                new IndexedCallback(14));
        // With 2 packs and 3 listeners this makes 6 calls, pack by pack; pack order follows the
        // HashMap, not the bundle.
        for (AssetPackState state : states.states.values()) {
            for (PackStateListener listener : manager.reporter) listener.onStateUpdate(state);
        }
    }
}
