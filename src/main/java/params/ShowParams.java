/*
 * Declares a final show parameters type that has no fields or methods.
 */
package params;

public final class ShowParams {
}
