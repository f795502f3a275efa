/*
 * An empty final class with no fields or methods.
 */
package enginecore;

public final class EnginePeriod {
}
