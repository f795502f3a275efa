/*
 * Receives one AssetPackState per pack each time PackService parses a pushed update.
 */
package assetpack;

import com.google.android.play.core.assetpacks.AssetPackState;

public interface PackStateListener {
    void onStateUpdate(AssetPackState state);
}
