/*
 * Wires storage under filesDir/assetpacks, an extractor that moves packs into that same storage
 * root, the listener list, and one PackService made at construction. service yields that single
 * instance on every get, and the listeners registered here are the list the service notifies.
 */
package assetpack;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

public final class PackManagerImpl implements PackManager {
    public final PackStorage storage;
    public final PackExtractor extractor;
    /**
     * Iteration works on a snapshot, so registering during a notification loop neither throws nor
     * joins that loop.
     */
    public final List<PackStateListener> reporter = new CopyOnWriteArrayList<>();
    public final Supplier<PackService> service;

    PackManagerImpl(Context context) {
        storage = new PackStorage(context.getFilesDir());
        // Built after storage because it needs storage.root as its target.
        extractor = new PackExtractor(context.getCacheDir(), storage.root);
        // PackService reads manager.extractor in its constructor, so extractor has to be assigned
        // before this line.
        PackService packService = new PackService(this);
        service = () -> packService;
    }

    public PackLocation getPackLocation(String name) {
        // Null while the pack folder does not exist.
        return storage.location(name);
    }

    public void registerListener(PackStateListener listener) {
        reporter.add(listener);
    }
}
