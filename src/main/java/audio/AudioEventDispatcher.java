/*
 * A chain of holders, Relay to Player to Analytics, in which Analytics builds EventTime values
 * from a PeriodId and sends each event to every registered Listener in registration order.
 * PeriodQueue holds one readingPeriod object with no logic around it.
 */
package audio;

import app.dispatch.AnalyticsEvent;

import source.PeriodId;

import java.util.ArrayList;
import java.util.List;

public class AudioEventDispatcher {

    public final Relay eventListener;

    public AudioEventDispatcher(Relay eventListener) {
        this.eventListener = eventListener;
    }

    public static class Relay {

        public final Player player;

        public Relay(Player player) {
            this.player = player;
        }
    }

    public static class Player {

        /**
         * Each Player makes its own Analytics, so listeners registered on one player never hear
         * another's events.
         */
        public final Analytics analytics = new Analytics();
    }

    public static class Analytics {

        public final PeriodQueue periodQueue = new PeriodQueue();

        /**
         * Adding a listener from inside onEvent during sendEvent throws
         * ConcurrentModificationException.
         */
        public final List<Listener> listeners = new ArrayList<>();

        public EventTime createEventTime(PeriodId periodId) {
            // Returns a new object on every call; EventTime keeps Object's identity equality, so
            // two results for the same id are not equal.
            return new EventTime(periodId);
        }

        public void sendEvent(EventTime eventTime, int eventId, AnalyticsEvent event) {
            for (Listener listener : listeners) {
                // An exception thrown by one listener ends the loop, and the listeners after it
                // miss that event.
                listener.onEvent(eventTime, eventId, event);
            }
        }
    }

    public static class PeriodQueue {

        public Object readingPeriod;
    }

    public static class EventTime {

        public final PeriodId periodId;

        public EventTime(PeriodId periodId) {
            this.periodId = periodId;
        }
    }

    public interface Listener {

        void onEvent(EventTime eventTime, int eventId, AnalyticsEvent event);
    }
}
