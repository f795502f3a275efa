/*
 * Keeps a string-keyed HashMap of entries that callers read and fill directly.
 */
package adcache;

import java.util.HashMap;
import java.util.Map;

public class AdRegistry {
    public final Map<String, Object> entries = new HashMap<>();
}
