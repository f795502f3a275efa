/*
 * Keeps an int kind value given at construction.
 */
package multimap;

public class KeyMapFactory {
    public final int kind;

    public KeyMapFactory(int kind) {
        this.kind = kind;
    }
}
