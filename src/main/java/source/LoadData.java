/*
 * Declares a final load data type that has no fields or methods.
 */
package source;

public final class LoadData {
}
