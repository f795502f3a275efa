package decoder;

import java.nio.ByteBuffer;

import metadata.MetadataGroup;

/** Decodes one input's buffer into metadata. */
public abstract class BufferDecoder {

    public BufferDecoder(int kind) {
    }

    public abstract MetadataGroup decode(input.DecoderInput inputBuffer, ByteBuffer readBuffer);
}
