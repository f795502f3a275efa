// Stands in for Play Core's AssetPackState.
package com.google.android.play.core.assetpacks;

public abstract class AssetPackState {
}
