/*
 * Class whose constructor takes a count, a factor and a flag.
 */
package source;

public class LoadSettings {
    public LoadSettings(int count, float factor, boolean enabled) {
    }
}
