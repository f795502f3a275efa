/*
 * Declares a final period type that has no fields or methods.
 */
package player;

public final class Period {
}
