/*
 * Collects items in a mutable list; build copies them, so later additions leave built sequences as
 * they were.
 */
package collect;

import java.util.ArrayList;

public final class ListBuilder {
    public final ArrayList items = new ArrayList();

    public final RegularSeq build() {
        return new RegularSeq(this.items);
    }
}
