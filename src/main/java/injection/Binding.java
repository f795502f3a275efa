/*
 * Holds one factory that the binding uses to create instances.
 */
package injection;

public final class Binding {
    public final Factory factory;

    public Binding(Factory factory) {
        this.factory = factory;
    }
}
