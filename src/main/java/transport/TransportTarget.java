/*
 * Holds the name of a transport backend as one immutable string.
 */
package transport;

public final class TransportTarget {
    public final String backendName;

    public TransportTarget(String backendName) {
        this.backendName = backendName;
    }
}
