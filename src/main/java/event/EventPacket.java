/*
 * Carries one event message's scheme, value, timescale, presentation time delta and raw data as a
 * metadata entry. Its payload is the message data.
 */
package event;

import metadata.EntryCommand;
import metadata.MetadataEntry;

/** One event message: its scheme, value, timing and data. */
public final class EventPacket implements MetadataEntry {

    public final String schemeIdUri;
    public final String value;
    public final long timescale;
    public final long presentationTimeDelta;
    public final byte[] messageData;

    public EventPacket(String schemeIdUri, String value, long timescale, long presentationTimeDelta, byte[] messageData) {
        this.schemeIdUri = schemeIdUri;
        this.value = value;
        this.timescale = timescale;
        this.presentationTimeDelta = presentationTimeDelta;
        // The array reference is stored as given, not copied.
        this.messageData = messageData;
    }

    @Override
    public io.bidmachine.media3.common.b_2 getMetadata() {
        return null;
    }

    @Override
    public byte[] getPayload() {
        // Returns the stored array itself, so changes a caller makes to it show up in this packet.
        return messageData;
    }

    @Override
    public void handleCommand(EntryCommand command) {
    }
}
