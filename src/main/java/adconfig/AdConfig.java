/*
 * Wraps one id string, set once at construction and never changed.
 */
package adconfig;

public class AdConfig {
    public final String id;

    public AdConfig(String id) {
        this.id = id;
    }
}
