/*
 * A marker interface with no methods.
 */
package hooks;

public interface Hook {
}
