/*
 * The two event kinds, Show and Hide, used as AppearanceParams keys.
 */
package appearance;

public enum EventType {
    Show, Hide
}
