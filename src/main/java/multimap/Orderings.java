/*
 * Orders objects by their own compareTo; a first argument that is not Comparable throws
 * ClassCastException.
 */
package multimap;

import java.util.Comparator;

public final class Orderings {
    @SuppressWarnings("unchecked")
    public static final Comparator<Object> NATURAL = (a, b) -> ((Comparable<Object>) a).compareTo(b);
}
