/*
 * Trims leading and trailing whitespace and control characters from a string; null input throws.
 */
package text;

public final class StringConverter {
    public static String convert(String value) {
        return value.trim();
    }
}
