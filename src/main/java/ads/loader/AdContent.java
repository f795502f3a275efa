/*
 * Declares an empty interface with no methods, usable only as a type marker.
 */
package ads.loader;

public interface AdContent {
}
