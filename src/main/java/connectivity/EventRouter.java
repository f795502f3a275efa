/*
 * An immutable holder for one untyped components object given at construction.
 */
package connectivity;

public final class EventRouter {
    public final Object components;

    public EventRouter(Object components) {
        this.components = components;
    }
}
