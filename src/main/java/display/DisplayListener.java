/*
 * A callback that is told which display changed.
 */
package display;

import android.view.Display;

public interface DisplayListener {
    void onDisplayChanged(Display display);
}
