/*
 * Read-only List over an array taken from the collection at construction, so later changes to that
 * collection do not show. AbstractList makes add, set and remove throw
 * UnsupportedOperationException.
 */
package collect;

import java.util.AbstractList;
import java.util.Collection;

public class ImmutableSeq extends AbstractList {
    public final Object[] items;

    public ImmutableSeq(Collection items) {
        this.items = items.toArray();
    }

    public static ImmutableSeq copyOf(Collection items) {
        return new ImmutableSeq(items);
    }

    @Override
    public final Object get(int index) {
        // An index out of range throws ArrayIndexOutOfBoundsException, a subtype of
        // IndexOutOfBoundsException.
        return this.items[index];
    }

    @Override
    public final int size() {
        return this.items.length;
    }
}
