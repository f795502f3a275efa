/*
 * Declares a period id type that has no fields or methods.
 */
package source;

public class PeriodId {
}
