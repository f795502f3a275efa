/*
 * Turns a Bundle keyed per pack into a map of PackStateRecord values wrapped in PackStatesImpl.
 * The pack_names list drives the loop, and every field is looked up under PackKeys.key(field,
 * name).
 */
package assetpack;

import android.os.Bundle;

import com.google.android.play.core.assetpacks.AssetPackState;

import io.bidmachine.PackKeys;

import java.util.HashMap;
import java.util.List;
import java.util.function.ToIntBiFunction;

public abstract class PackStates {
    /** Completed packs are extracted first, then each status goes through the callback. */
    public static PackStates fromBundle(Bundle bundle, PackExtractor extractor, List<PackStateListener> reporter,
                                        ToIntBiFunction<Integer, String> callback) {
        HashMap<String, AssetPackState> states = new HashMap<>();
        // Without a pack_names list, getStringArrayList returns null and the loop throws a
        // NullPointerException; an empty list gives an empty result.
        for (String name : bundle.getStringArrayList("pack_names")) {
            // A missing key reads as 0, so a pack with no status is recorded with status 0 and is
            // not extracted.
            int status = bundle.getInt(PackKeys.key("status", name));
            // The raw status is tested before the callback maps it, so whether a pack is extracted
            // does not depend on the callback.
            if (status == 4) {
                extractor.extract(name);
            }
            // A name listed twice is handled twice, and the later record replaces the earlier one.
            states.put(name, new PackStateRecord(name, callback.applyAsInt(status, name),
                    bundle.getInt(PackKeys.key("error_code", name)), bundle.getLong(PackKeys.key("bytes_downloaded", name)),
                    bundle.getLong(PackKeys.key("total_bytes_to_download", name))));
        }
        return new PackStatesImpl(states);
    }
}
