package io.bidmachine;

import java.io.IOException;
import java.nio.channels.FileChannel;

/** Opens the file channel that an upload reads. */
public interface FileChannelProvider {

    FileChannel openChannel() throws IOException;
}
