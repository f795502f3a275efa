/*
 * Registers a display listener and later unregisters it through a call that takes no argument.
 */
package mediaplayer;

import display.DisplayListener;

public interface DisplayHelper {
    void register(DisplayListener listener);

    void unregister();
}
