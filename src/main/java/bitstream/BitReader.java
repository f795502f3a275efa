package bitstream;

/**
 * Reads big-endian bit fields from a byte array, up to a limit in bytes.
 */
public final class BitReader {

    public final byte[] data;
    public final int limit;
    private int byteOffset;
    private int bitOffset;

    /** The last two arguments are unused flags of the call site. */
    public BitReader(byte[] data, int limit, int flags, byte marker) {
        this.data = data;
        this.limit = limit;
    }

    public void skipBits(int numBits) {
        setPosition(byteOffset * 8 + bitOffset + numBits);
    }

    public int readBits(int numBits) {
        int value = 0;
        for (int i = 0; i < numBits; i++) {
            int bit = (data[byteOffset] >> (7 - bitOffset)) & 1;
            value = (value << 1) | bit;
            skipBits(1);
        }
        return value;
    }

    public int bytePosition() {
        return byteOffset;
    }

    public void skipBytes(int numBytes) {
        setPosition((byteOffset + numBytes) * 8);
    }

    /** Reads whole bytes from a byte-aligned position. */
    public void readBytes(byte[] buffer, int length) {
        System.arraycopy(data, byteOffset, buffer, 0, length);
        skipBytes(length);
    }

    public void setPosition(int position) {
        if (position < 0 || position > limit * 8) {
            throw new IllegalStateException("Position " + position + " outside " + limit + " bytes");
        }
        byteOffset = position / 8;
        bitOffset = position % 8;
    }
}
