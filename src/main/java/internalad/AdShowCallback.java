/*
 * A marker interface with no methods, for show callbacks.
 */
package internalad;

public interface AdShowCallback {
}
