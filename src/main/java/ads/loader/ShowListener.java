/*
 * Adds no methods to ShowCallback; ShowListenerAdapter implements it.
 */
package ads.loader;

public interface ShowListener extends ShowCallback {
}
