/*
 * Final ImmutableSeq subtype that adds nothing; ListBuilder.build returns it.
 */
package collect;

import java.util.Collection;

public final class RegularSeq extends ImmutableSeq {
    public RegularSeq(Collection items) {
        super(items);
    }
}
