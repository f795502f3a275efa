/*
 * Checks FileUploadProvider against a five-byte temp file. It covers the reported length, a
 * partial read, a rewind and a second read. It checks that the channel factory runs only once
 * across all of these, and that close shuts the channel. RecordingSink counts read and rewind
 * callbacks and fails the test if any read reports a final chunk.
 */
package org.chromium.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;

public class FileUploadProviderTest {

    static class RecordingSink extends UploadDataSink {
        int reads;
        int rewinds;

        @Override
        public void onReadSucceeded(boolean finalChunk) {
            assertFalse(finalChunk);
            reads++;
        }

        @Override
        public void onRewindSucceeded() {
            rewinds++;
        }
    }

    @Test
    public void opensOnceReadsRewindsAndCloses() throws Exception {
        File file = File.createTempFile("upload", ".bin");
        Files.write(file.toPath(), "hello".getBytes(StandardCharsets.US_ASCII));
        int[] opens = {0};
        // A one-element array counts factory calls, because a lambda can capture only effectively
        // final locals.
        FileUploadProvider provider = new FileUploadProvider(() -> {
            opens[0]++;
            return new RandomAccessFile(file, "r").getChannel();
        });
        RecordingSink sink = new RecordingSink();
        assertEquals(5, provider.getLength());
        // A 3-byte buffer over a 5-byte file gives the partial read "hel". After the rewind, the
        // same read must start again from offset 0.
        ByteBuffer buffer = ByteBuffer.allocate(3);
        provider.read(sink, buffer);
        assertEquals("hel", new String(buffer.array(), StandardCharsets.US_ASCII));
        provider.rewind(sink);
        // clear() resets the position so the second read fills the buffer from its start.
        buffer.clear();
        provider.read(sink, buffer);
        assertEquals("hel", new String(buffer.array(), StandardCharsets.US_ASCII));
        assertEquals(1, opens[0]);
        assertEquals(2, sink.reads);
        assertEquals(1, sink.rewinds);
        provider.close();
        assertFalse(provider.channel.isOpen());
    }
}
