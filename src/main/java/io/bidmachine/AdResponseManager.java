/*
 * A single shared registry of cached responses, created eagerly. Its lock guards the responses
 * list during CachedAdResponse.release. Placement controls are kept in a static map keyed by
 * string.
 */
package io.bidmachine;

import io.bidmachine.protobuf.AdCachePlacementControl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdResponseManager {
    public static final Map<String, AdCachePlacementControl> placementControls = new HashMap<>();
    private static final AdResponseManager instance = new AdResponseManager();
    public final Object lock = new Object();
    public final List<CachedAdResponse> responses = new ArrayList<>();

    public static AdResponseManager getInstance() {
        return instance;
    }
}
