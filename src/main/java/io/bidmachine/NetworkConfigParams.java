/*
 * Reads and removes network parameters by key, and returns the full parameter map and the
 * mediation configs grouped by the ad formats passed.
 */
package io.bidmachine;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public interface NetworkConfigParams {
    String getFromNetworkParams(String key);

    String removeFromNetworkParams(String key);

    Map<String, Object> obtainNetworkParams();

    EnumMap<AdsFormat, List<Map<String, Object>>> obtainNetworkMediationConfigs(AdsFormat... adsFormats);
}
