/*
 * Streams a file's bytes into a Cronet upload. getLength, read and rewind all go through
 * getChannel, which opens the FileChannel from the provider on first use and shares it. read fills
 * the sink's buffer, rewind moves back to offset 0, and close releases the channel.
 */
package org.chromium.net;

import io.bidmachine.FileChannelProvider;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public final class FileUploadProvider extends UploadDataProvider {
    /**
     * Monitor that serializes the one-time channel open in getChannel.
     */
    public final Object lock = new Object();

    public final FileChannelProvider provider;
    public volatile FileChannel channel;

    public FileUploadProvider(FileChannelProvider provider) {
        this.provider = provider;
    }

    @Override
    public long getLength() throws IOException {
        // The upload length is the file's current size, so opening happens here if no read has run
        // yet.
        return getChannel().size();
    }

    @Override
    public void read(UploadDataSink sink, ByteBuffer buffer) throws IOException {
        // Without this check the loop below would never end, because reading into a buffer with no
        // room returns 0.
        if (!buffer.hasRemaining()) {
            throw new IllegalStateException("Cronet passed a buffer with no bytes remaining");
        }
        FileChannel channel = getChannel();
        // Repeats while nothing has been read and exits on the first positive read or at end of
        // file (-1).
        for (int bytesRead = 0; bytesRead == 0; ) {
            int read = channel.read(buffer);
            if (read != -1) {
                bytesRead += read;
            } else {
                break;
            }
        }
        // Every chunk is reported as non-final; the total size comes from getLength.
        sink.onReadSucceeded(/* lastChunk= */ false);
    }

    @Override
    public void rewind(UploadDataSink sink) throws IOException {
        // Resetting to offset 0 makes the next read start again from the file's first byte.
        getChannel().position(0);
        sink.onRewindSucceeded();
    }

    @Override
    public void close() throws IOException {
        // Reads channel once; if the channel was never opened this does nothing.
        FileChannel fc = channel;
        if (fc != null) {
            fc.close();
        }
    }

    /**
     * Opens the channel on first use; double-checked locking on lock with volatile channel runs
     * provider.openChannel() once unless it throws.
     */
    public FileChannel getChannel() throws IOException {
        if (channel == null) {
            synchronized(lock) {
                if (channel == null) {
                    channel = provider.openChannel();
                }
            }
        }
        return channel;
    }

}
