/*
 * An empty final class with no fields or methods of its own.
 */
package enginesource;

public final class EnginePeriodId {
}
