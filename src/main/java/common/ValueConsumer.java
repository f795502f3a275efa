/*
 * A callback that takes one value of any type and returns nothing.
 */
package common;

public interface ValueConsumer {

    void accept(Object value);
}
