/*
 * A Runnable subtype that adds no methods of its own.
 */
package engine;

public interface DrawAction extends Runnable {
}
