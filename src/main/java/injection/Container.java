/*
 * A marker interface with no methods, which factories receive.
 */
package injection;

public interface Container {
}
