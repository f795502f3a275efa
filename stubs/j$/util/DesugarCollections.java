// Stands in for the desugar library's DesugarCollections.
package j$.util;

import java.util.Collections;
import java.util.Set;

public final class DesugarCollections {
    public static <T> Set<T> unmodifiableSet(Set<? extends T> set) {
        return Collections.unmodifiableSet(set);
    }
}
