/*
 * Declares a list factory type that has no fields or methods.
 */
package multimap;

public class ListFactory {
}
