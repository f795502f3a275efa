/*
 * Declares a render state type that has no fields or methods.
 */
package state;

public class RenderState {
}
