/*
 * Maps each EventType to its EventConfig in an EnumMap, which iterates Show before Hide.
 */
package appearance;

import java.util.EnumMap;
import java.util.Map;

public class AppearanceParams {
    public final Map<EventType, EventConfig> eventConfigs = new EnumMap<>(EventType.class);
}
