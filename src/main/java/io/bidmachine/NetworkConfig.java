/*
 * Holds network parameters and mediation configs grouped by ad format.
 */
package io.bidmachine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NetworkConfig {
    public final Map<String, Object> networkParams = new HashMap<>();
    public Map<AdsFormat, List<Map<String, Object>>> typedMediationConfigs;

    /**
     * Copies networkParams and then puts config over the copy, so config wins on shared keys:
     * {a:1,b:2} with {b:3} gives {a:1,b:3}. Neither input map is changed.
     */
    public Map<String, Object> prepareTypedMediationConfig(Map<String, Object> config) {
        Map<String, Object> prepared = new HashMap<>(networkParams);
        prepared.putAll(config);
        return prepared;
    }
}
