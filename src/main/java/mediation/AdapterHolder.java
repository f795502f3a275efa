/*
 * Declares a mediation adapter holder type that has no fields or methods.
 */
package mediation;

public class AdapterHolder {
}
