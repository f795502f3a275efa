/*
 * Immutable metadata entry that pairs an application control code with a URL. It returns null for
 * both metadata and payload and ignores every command.
 */
package media.subtitle;

import metadata.EntryCommand;
import metadata.MetadataEntry;

public final class AitDescriptor implements MetadataEntry {

    public final int controlCode;
    public final String url;

    public AitDescriptor(int controlCode, String url) {
        this.controlCode = controlCode;
        this.url = url;
    }

    @Override
    public io.bidmachine.media3.common.b_2 getMetadata() {
        return null;
    }

    @Override
    public byte[] getPayload() {
        return null;
    }

    @Override
    public void handleCommand(EntryCommand command) {
        // Do nothing.
    }

    // Object overrides.

    @Override
    public String toString() {
        // For example, control code 1 and url "b/p" print as Ait(controlCode=1,url=b/p).
        return "Ait(controlCode=" + controlCode + ",url=" + url + ")";
    }
}
