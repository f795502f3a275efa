/*
 * Holds a map and a list factory in public mutable fields.
 */
package multimap;

import java.util.Map;

public class GroupedListMap {
    public Map<?, ?> map;
    public ListFactory listFactory;
}
