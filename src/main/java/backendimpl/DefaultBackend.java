/*
 * Named backend whose decorate builds a new TransportEvent with the input's payload and this
 * backend's name, assigning nothing on the input event.
 */
package backendimpl;

import backends.Backend;
import transport.TransportEvent;

public final class DefaultBackend implements Backend {
    public final String name;

    public DefaultBackend(String name) {
        this.name = name;
    }

    public final TransportEvent decorate(TransportEvent event) {
        return new TransportEvent(event.payload, this.name);
    }
}
