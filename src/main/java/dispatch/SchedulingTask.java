/*
 * A runnable that, when run, appends its event to the scheduler's list of scheduled events.
 */
package dispatch;

import transport.TransportEvent;
import transport.TransportTarget;

/** Kind 0: keeps the event among the scheduler's scheduled events. */
public final class SchedulingTask implements Runnable {
    public final TransportScheduler scheduler;
    public final TransportEvent event;

    public SchedulingTask(TransportScheduler scheduler, TransportTarget transport, TransportEvent event, int kind) {
        this.scheduler = scheduler;
        this.event = event;
    }

    @Override
    public final void run() {
        // Nothing checks for duplicates, so running the task twice lists the event twice.
        this.scheduler.scheduled.add(this.event);
    }
}
