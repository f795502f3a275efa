/*
 * Receives a notice, with no arguments, that something changed.
 */
package notify;

public interface ChangeListener {
    void onChanged();
}
