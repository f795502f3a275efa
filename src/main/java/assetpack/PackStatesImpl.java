/*
 * Holds the per-pack state map it was given, without copying it; PackService reads it to notify
 * listeners.
 */
package assetpack;

import com.google.android.play.core.assetpacks.AssetPackState;

import java.util.Map;

public final class PackStatesImpl extends PackStates {
    public final Map<String, AssetPackState> states;

    PackStatesImpl(Map<String, AssetPackState> states) {
        this.states = states;
    }
}
