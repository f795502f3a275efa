/*
 * Passes on a calendar event request from an MRAID view, together with its action callback.
 */
package mraidview;

import mraid.MraidView;
import mraidaction.ActionCallback;

public interface MraidViewCallback {
    void onCalendarEventRequest(MraidView view, String event, ActionCallback callback);
}
