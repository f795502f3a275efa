/*
 * Creates one object, given the container it is asked from.
 */
package injection;

public interface Factory {
    Object create(Container container);
}
