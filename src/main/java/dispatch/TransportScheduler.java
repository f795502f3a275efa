/*
 * Holds a backend registry, a guard and a growing list of scheduled events that scheduling tasks
 * append to.
 */
package dispatch;

import backends.BackendRegistry;
import java.util.ArrayList;
import java.util.logging.Logger;
import sync.Guard;
import transport.TransportEvent;

public final class TransportScheduler {
    public static final Logger LOGGER = Logger.getLogger("TransportScheduler");
    public final BackendRegistry backendRegistry;
    public final Guard guard;
    /**
     * Keeps events in insertion order, and SchedulingTask.run adds to it directly.
     */
    public final ArrayList<TransportEvent> scheduled = new ArrayList<>();

    public TransportScheduler(BackendRegistry backendRegistry, Guard guard) {
        this.backendRegistry = backendRegistry;
        this.guard = guard;
    }
}
