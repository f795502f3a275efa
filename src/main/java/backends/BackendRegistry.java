/*
 * Looks up backends by name in a HashMap; an unknown name returns null.
 */
package backends;

import java.util.HashMap;

public final class BackendRegistry {
    public final HashMap<String, Backend> backends = new HashMap<>();

    public final Backend find(String name) {
        return this.backends.get(name);
    }
}
