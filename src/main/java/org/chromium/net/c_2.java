package org.chromium.net;

import io.bidmachine.o_2;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public final class c_2 extends UploadDataProvider {
    public final Object d = new Object();

    public final o_2 c;
    public volatile FileChannel b;

    public c_2(o_2 c) {
        this.c = c;
    }

    @Override
    public long getLength() throws IOException {
        return d().size();
    }

    @Override
    public void read(UploadDataSink sink, ByteBuffer buffer) throws IOException {
        if (!buffer.hasRemaining()) {
            throw new IllegalStateException("Cronet passed a buffer with no bytes remaining");
        }
        FileChannel channel = d();
        // Repeats until at least one byte arrives; end of file (-1) breaks out, leaving the buffer
        // unchanged.
        for (int bytesRead = 0; bytesRead == 0; ) {
            int read = channel.read(buffer);
            if (read != -1) {
                bytesRead += read;
            } else {
                break;
            }
        }
        // Always reports a non-final chunk; the total comes from getLength.
        sink.onReadSucceeded(/* lastChunk= */ false);
    }

    @Override
    public void rewind(UploadDataSink sink) throws IOException {
        d().position(0);
        sink.onRewindSucceeded();
    }

    @Override
    public void close() throws IOException {
        // Reads b once; if the channel was never opened this does nothing.
        FileChannel fc = b;
        if (fc != null) {
            fc.close();
        }
    }

    /**
     * Opens the channel on first use; double-checked locking on d with volatile b runs c.B() once
     * unless it throws.
     */
    public FileChannel d() throws IOException {
        if (b == null) {
            synchronized(d) {
                if (b == null) {
                    b = c.B();
                }
            }
        }
        return b;
    }

}
