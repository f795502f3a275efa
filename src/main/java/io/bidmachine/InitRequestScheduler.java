/*
 * Holds the state for retrying an init request: the waiting requests, the callback, the event
 * tracker, the task to rerun and the current retry delay.
 */
package io.bidmachine;

import core.ResultCallback;
import java.util.ArrayList;
import java.util.List;

public class InitRequestScheduler {
    /**
     * Fixed retry delay values of 1000 and 60000.
     */
    public static final long INITIAL_RETRY_DELAY = 1000L;
    public static final long MAX_RETRY_DELAY = 60000L;
    public final List<Object> pendingRequests = new ArrayList<>();
    public final ResultCallback listener;
    public final EventTracker eventTracker;
    public final Runnable retryTask;
    /**
     * Starts at 0, because the constructor does not set it.
     */
    public long retryDelay;

    public InitRequestScheduler(ResultCallback listener, EventTracker eventTracker, Runnable retryTask) {
        this.listener = listener;
        this.eventTracker = eventTracker;
        this.retryTask = retryTask;
    }
}
