/*
 * Gives a start and an end transform state for a view, per Show or Hide event.
 */
package animation;

import android.view.View;
import appearance.EventType;

public interface TransitionStateProvider {
    TransformState getStartState(View view, EventType eventType);

    TransformState getEndState(View view, EventType eventType);
}
