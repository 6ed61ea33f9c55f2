package app.core;

import java.nio.ByteBuffer;

/**
 * One unit of an AV1 bitstream (an open bitstream unit): its type and its payload bytes.
 * SequenceHeaderParser reads the units of type 1, the sequence headers.
 */
public final class HeaderUnit {
    public final int type;
    public final ByteBuffer payload;

    public HeaderUnit(int type, ByteBuffer payload) {
        this.type = type;
        this.payload = payload;
    }
}
