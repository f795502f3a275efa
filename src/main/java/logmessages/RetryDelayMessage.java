/*
 * Formats a retry delay as a log line: a delay of 2000 gives "Retry init request in 2000 ms".
 */
package logmessages;

public class RetryDelayMessage {
    public final long delay;

    public RetryDelayMessage(long delay) {
        this.delay = delay;
    }

    @Override
    public String toString() {
        return "Retry init request in " + delay + " ms";
    }
}
