/*
 * Declares a period holder type that has no fields or methods.
 */
package playback;

public class PeriodHolder {
}
