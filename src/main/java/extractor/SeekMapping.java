/*
 * An empty class with no fields or methods.
 */
package extractor;

public class SeekMapping {
}
