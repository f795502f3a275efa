/*
 * Gathers integer flags in a set, so adding the same flag twice keeps a single copy.
 */
package mediacommon;

import java.util.HashSet;
import java.util.Set;

public class FlagCollector {
    public final Set<Integer> flags = new HashSet<>();

    public FlagCollector(int kind) {
    }

    public void add(int flag) {
        this.flags.add(flag);
    }
}
