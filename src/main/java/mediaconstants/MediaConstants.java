/*
 * Holds one shared UUID constant for media code.
 */
package mediaconstants;

import java.util.UUID;

public final class MediaConstants {
    public static final UUID EMPTY_UUID = new UUID(0L, 0L);
}
