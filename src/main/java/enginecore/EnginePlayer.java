/*
 * A marker interface for player classes that declares no methods.
 */
package enginecore;

public interface EnginePlayer {
}
