/*
 * Checks SubtitleDecoder in two modes by feeding it hand-built byte buffers. In mode 0, a section
 * beginning 0x74 becomes one AitDescriptor holding the application's control code and a URL formed
 * from the transport base plus the path descriptor. That mode yields null when the path is absent
 * or the table id differs. In mode 1, a single event message is decoded into an EventPacket. The
 * ait, descriptor, concat and transport helpers assemble the section bytes.
 */
package media.subtitle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import event.EventPacket;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import metadata.MetadataGroup;
import org.junit.Test;

public class SubtitleDecoderTest {

    /** An application information table with one application whose descriptors are given. */
    private static ByteBuffer ait(byte[] descriptors) {
        ByteArrayOutputStream app = new ByteArrayOutputStream();
        app.write(new byte[6], 0, 6); // organisation and application ids
        app.write(1); // control code
        // Length fields are 12 bits: the upper four bits are ORed under 0xF0, and write keeps only
        // the low byte of the next value.
        app.write(0xF0 | (descriptors.length >> 8));
        app.write(descriptors.length);
        app.write(descriptors, 0, descriptors.length);
        // Counts the 7 header bytes after the length field, the 2-byte application loop length,
        // the application bytes and the 4-byte CRC; with no descriptors the application is 9
        // bytes, so the length is 22.
        int sectionLength = 7 + 2 + app.size() + 4;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x74);
        out.write(0xF0 | (sectionLength >> 8));
        out.write(sectionLength);
        out.write(new byte[] {0, 0, 0, 0, 0, (byte) 0xF0, 0}, 0, 7); // no common descriptors
        out.write(0xF0 | (app.size() >> 8));
        out.write(app.size());
        out.write(app.toByteArray(), 0, app.size());
        out.write(new byte[4], 0, 4); // CRC
        return ByteBuffer.wrap(out.toByteArray());
    }

    private static byte[] descriptor(int tag, byte[] body) {
        // Tag byte, one length byte, then the body, so a body must be shorter than 256 bytes.
        byte[] d = new byte[body.length + 2];
        d[0] = (byte) tag;
        d[1] = (byte) body.length;
        System.arraycopy(body, 0, d, 2, body.length);
        return d;
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) {
            out.write(p, 0, p.length);
        }
        return out.toByteArray();
    }

    private static byte[] transport(String base) {
        byte[] b = base.getBytes(StandardCharsets.US_ASCII);
        // The fourth byte of the body is the base URL length, and fixed bytes follow the URL.
        return descriptor(0x02, concat(new byte[] {0, 3, 0, (byte) b.length}, b, new byte[] {1, 2, 'x', 'y'}));
    }

    @Test
    public void decodesApplicationWithBaseAndPath() {
        byte[] path = "index.html".getBytes(StandardCharsets.US_ASCII);
        MetadataGroup group = new SubtitleDecoder(0).decode(null,
                ait(concat(descriptor(0x05, new byte[] {9}), transport("http://a/"), descriptor(0x15, path))));
        assertEquals(1, group.entries.length);
        AitDescriptor entry = (AitDescriptor) group.entries[0];
        assertEquals(1, entry.controlCode);
        // The URL joins the transport base and the path descriptor's text.
        assertEquals("http://a/index.html", entry.url);
    }

    @Test
    public void givesNullWithoutPathOrForOtherTables() {
        assertNull(new SubtitleDecoder(0).decode(null, ait(transport("http://a/"))));
        // A transport descriptor with no path, and a section whose table id is not 0x74, both
        // decode to null.
        assertNull(new SubtitleDecoder(0).decode(null, ByteBuffer.wrap(new byte[] {0x42, 0, 0})));
    }

    @Test
    public void decodesOneEventMessage() {
        ByteBuffer buffer = ByteBuffer.allocate(64);
        // Two NUL-terminated strings, then the timescale and the presentation time delta as longs,
        // with the remaining bytes as message data.
        buffer.put("urn:x\0v1\0".getBytes(StandardCharsets.UTF_8)).putLong(1000).putLong(5).put(new byte[] {7, 8});
        // Trims the 64-byte allocation to the 27 bytes written: 9 for the strings, 16 for the
        // longs and 2 of data.
        buffer.limit(buffer.position());
        MetadataGroup group = new SubtitleDecoder(1).decode(null, buffer);
        EventPacket packet = (EventPacket) group.entries[0];
        assertEquals("urn:x", packet.schemeIdUri);
        assertEquals("v1", packet.value);
        assertEquals(1000, packet.timescale);
        assertEquals(5, packet.presentationTimeDelta);
        assertArrayEquals(new byte[] {7, 8}, packet.messageData);
    }
}
