/*
 * An empty configuration class with no fields or methods.
 */
package decoder;

public class DecoderConfig {
}
