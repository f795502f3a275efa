/*
 * Each method returns the value cast to the requested type, or null when the value has any other
 * type.
 */
package convert;

public class ValueConverter {
    public ValueConverter(int kind) {
    }

    public String asString(Object value) {
        // instanceof is false for null, so null input returns null.
        return value instanceof String ? (String) value : null;
    }

    public Float asFloat(Object value) {
        return value instanceof Float ? (Float) value : null;
    }

    public Integer asInteger(Object value) {
        return value instanceof Integer ? (Integer) value : null;
    }
}
