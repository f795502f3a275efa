/*
 * Decodes one buffer into a MetadataGroup, and the type given at construction picks the parser.
 * Type 0 walks a section whose first byte is 0x74. It bounds the section, skips a program info
 * block, then loops over applications, taking a URL base and a URL path from each one's
 * descriptors and emitting an AitDescriptor when both are found. Any other type reads a single
 * event packet through readPacket. The section branch returns null when the first byte differs or
 * when no application yields both URL parts.
 */
package media.subtitle;

import bitstream.BitReader;

import decoder.BufferDecoder;

import metadata.MetadataEntry;
import metadata.MetadataGroup;

import parse.ByteReader;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public final class SubtitleDecoder extends BufferDecoder {

    public final int type;

    public SubtitleDecoder(int type) {
        super(26);
        this.type = type;
    }

    @Override
    public final MetadataGroup decode(input.DecoderInput inputBuffer, ByteBuffer readBuffer) {
        switch (type) {
            case 0:

                // get() consumes one byte and advances readBuffer's position; any other leading
                // byte skips parsing and the method returns null.
                if (readBuffer.get() == (byte) 0X74) {
                    BitReader reader = new BitReader(readBuffer.array(), readBuffer.limit(), 3, (byte) 0);

                    reader.skipBits(12);
                    int sectionLength = reader.readBits(12);
                    // The application loop stops 4 bytes before the section's end; for example, at
                    // byte 3 after reading a length of 40, the loop ends at byte 39.
                    int nextSectionOffset = reader.bytePosition() + sectionLength - 4;
                    reader.skipBits(44);

                    int programInfoLength = reader.readBits(12);
                    reader.skipBytes(programInfoLength);
                    reader.skipBits(16);

                    ArrayList<MetadataEntry> descriptors = new ArrayList<>();
                    // Each pass handles one application: 6 bytes skipped, an 8-bit control code, 4
                    // bits skipped and a 12-bit byte count that bounds its descriptors.
                    while (reader.bytePosition() < nextSectionOffset) {
                        reader.skipBits(48);
                        int applicationControlCode = reader.readBits(8);
                        reader.skipBits(4);
                        int applicationLoopLength = reader.readBits(12);
                        int nextApplicationOffset = reader.bytePosition() + applicationLoopLength;
                        // Reset for each application, so a URL never mixes parts from two
                        // applications.
                        String urlBase = null;
                        String urlPath = null;

                        while (reader.bytePosition() < nextApplicationOffset) {
                            int descriptorTag = reader.readBits(8);
                            int descriptorLength = reader.readBits(8);
                            // The descriptor length counts the body bytes that follow the tag and
                            // length bytes.
                            int nextDescriptorOffset = reader.bytePosition() + (descriptorLength);

                            if (descriptorTag == 0x02) {
                                int appProfile = reader.readBits(16);
                                reader.skipBits(8);

                                // Only appProfile 0x03 yields a URL base; for other values urlBase
                                // stays unset and the seek below skips the rest of the body.
                                if (appProfile == 0x03) {
                                    // Each entry is a length-prefixed ASCII base followed by a
                                    // count of length-prefixed extensions, which are skipped; if
                                    // several entries appear, the last base wins.
                                    while (reader.bytePosition() < nextDescriptorOffset) {
                                        int len = reader.readBits(8);
                                        byte[] urlBaseBytes = new byte[len];
                                        reader.readBytes(urlBaseBytes, len);
                                        urlBase = new String(urlBaseBytes, StandardCharsets.US_ASCII);
                                        int count = reader.readBits(8);
                                        for (int i = 0; i < count; i++) {
                                            int skip = reader.readBits(8);
                                            reader.skipBytes(skip);
                                        }
                                    }
                                }
                            } else if (descriptorTag == 0x15) {
                                // The whole body of tag 0x15 is taken as the ASCII path.
                                byte[] urlPathBytes = new byte[descriptorLength];
                                reader.readBytes(urlPathBytes, descriptorLength);
                                urlPath = new String(urlPathBytes, StandardCharsets.US_ASCII);
                            }

                            // setPosition takes a bit offset, hence the multiplication by 8;
                            // seeking to the recorded end skips unknown tags and unread bytes, so
                            // the next tag is read at the right place.
                            reader.setPosition(nextDescriptorOffset * 8);
                        }
                        reader.setPosition(nextApplicationOffset * 8);

                        // Both parts are required; for example, base "b/" and path "p" give the
                        // url "b/p".
                        if (urlBase != null && urlPath != null) {
                            descriptors.add(new AitDescriptor(applicationControlCode, urlBase.concat(urlPath)));
                        }
                    }

                    if (!descriptors.isEmpty()) {
                        return new MetadataGroup(descriptors);
                    }
                }
                return null;
            default:
                MetadataEntry[] packets;
                // The reader covers the backing array up to the buffer's limit.
                ByteReader buffer = new ByteReader(readBuffer.array(), readBuffer.limit());

                packets = new MetadataEntry[] {readPacket(buffer)};

                return new MetadataGroup(packets);
        }

    }

    /**
     * Reads two strings, each required to be non-null (a null throws NullPointerException), then a
     * timescale and a presentation time delta, and copies every byte left between position and
     * limit as the message data.
     */
    public static event.EventPacket readPacket(ByteReader emsgData) {
        String schemeIdUri = Objects.requireNonNull(emsgData.readString());
        String value = Objects.requireNonNull(emsgData.readString());
        long timescale = emsgData.readLong();
        long presentationTimeDeltaUs = emsgData.readLong();
        byte[] messageData = Arrays.copyOfRange(emsgData.data, emsgData.position, emsgData.limit);
        return new event.EventPacket(
                schemeIdUri, value, timescale, presentationTimeDeltaUs, messageData);
    }

}
