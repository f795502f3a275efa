package metadata;

/** One decoded metadata entry. */
public interface MetadataEntry {

    io.bidmachine.media3.common.b_2 getMetadata();

    byte[] getPayload();

    void handleCommand(EntryCommand command);
}
