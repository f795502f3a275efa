/*
 * Creates a HashMap whose initial capacity is expectedSize.
 */
package multimap;

import java.util.HashMap;
import java.util.Map;

public final class MapFactory {
    public static Map<Object, Object> newHashMap(int expectedSize) {
        return new HashMap<>(expectedSize);
    }
}
