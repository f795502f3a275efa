/*
 * Receives calendar event requests, each with an ActionCallback, and privacy sheet openings from
 * an MRAID view.
 */
package mraid;

import appearance.PrivacySheetInfo;
import mraidaction.ActionCallback;

public interface MraidActionListener {
    void onCalendarEvent(MraidView view, String event, ActionCallback callback);

    void onOpenPrivacySheet(MraidView view, PrivacySheetInfo info);
}
