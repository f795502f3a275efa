package transport;

public final class TransportEvent {
    public final Object payload;
    /** The backend that decorated the event, or null. */
    public final String backend;

    public TransportEvent(Object payload, String backend) {
        this.payload = payload;
        this.backend = backend;
    }
}
