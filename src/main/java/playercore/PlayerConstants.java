/*
 * Holds one shared UUID constant for player core code.
 */
package playercore;

import java.util.UUID;

public final class PlayerConstants {
    public static final UUID EMPTY_UUID = new UUID(0L, 0L);
}
