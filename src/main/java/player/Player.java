/*
 * Marker interface for players; it has no methods.
 */
package player;

public interface Player {
}
