/*
 * Builds whole packets from Ogg pages by reading page headers through OggPageReader and joining
 * segment data into a growing PacketBuffer. segmentIndex remembers the next unread segment of the
 * current page, or -1 when a new page must be read. A packet can span pages, and it is complete
 * once a lacing value below 255 is read. After readPacket returns true, the next call clears the
 * buffer first.
 */
package app.core;

import androidx.media3.common.util.Assertions;
import java.io.EOFException;

public final class PacketReader {
    /**
     * This flag means the buffer holds a finished packet. It also ends the read loop.
     */
    public boolean endOfStream;
    public int pos;
    /**
     * The starting capacity of 255*255 bytes is 65025, which matches 255 segments of 255 bytes
     * each.
     */
    public final PacketBuffer buffer = new PacketBuffer(0, new byte[255*255]);
    public final OggPageReader segments = new OggPageReader();
    /**
     * This value is -1 at the start and after a page's last segment, and it tells readPacket to
     * read the next page header.
     */
    public int segmentIndex = -1;

    // Sums lacing values from the given segment up to and including the first one below 255.
    public final int readLacingValue(int i) {
        // The method leaves in pos the number of lacing values it consumed, and callers use pos to
        // move segmentIndex forward.
        this.pos = 0;
        int i2 = 0;
        while (true) {
            int i3 = this.pos;
            OggPageReader oggPageReader = this.segments;
            // If a page ends on a 255 value, the sum is returned without a terminator, and the
            // packet goes on in the next page.
            if (i + i3 >= oggPageReader.segmentCount) {
                return i2;
            }
            int[] iArr = oggPageReader.segmentSizes;
            this.pos = i3 + 1;
            int i4 = iArr[i3 + i];
            i2 += i4;
            if (i4 != 255) {
                return i2;
            }
        }
    }

    public final boolean readPacket(ExtractorSource extractorSource) throws EOFException, MalformedDataException {
        int i;
        int i2;
        Assertions.checkArgument(extractorSource != null);
        if (this.endOfStream) {
            this.endOfStream = false;
            // A packet returned by the last call is thrown away here before a new one is gathered.
            this.buffer.reset(0);
        }
        while (!this.endOfStream) {
            int i3 = this.segmentIndex;
            OggPageReader oggPageReader = this.segments;
            if (i3 < 0) {
                if (!oggPageReader.resyncToPage(extractorSource, -1L) || !oggPageReader.readHeader(extractorSource, true)) {
                    return false;
                }
                int i4 = oggPageReader.headerSize;
                // When header type bit 0 is set and no data is buffered yet, the page starts with
                // the tail of a packet whose beginning was never read. That tail's bytes are
                // skipped along with the header.
                if ((oggPageReader.headerType & 1) != 1 || this.buffer.limit != 0) {
                    i2 = 0;
                } else {
                    i4 += readLacingValue(0);
                    i2 = this.pos + 0;
                }
                try {
                    extractorSource.skipFully(i4, false);
                    i3 = i2;
                } catch (EOFException unused) {
                    // Running out of input while skipping ends the call with false. segmentIndex
                    // stays -1, so the next call starts from a new page.
                    return false;
                }
                this.segmentIndex = i2;
            }
            int lacingValue = readLacingValue(i3);
            int i5 = this.segmentIndex + this.pos;
            if (lacingValue > 0) {
                PacketBuffer packetBuffer = this.buffer;
                packetBuffer.ensureCapacity(packetBuffer.limit + lacingValue);
                try {
                    extractorSource.readFully(this.buffer.data, this.buffer.limit, lacingValue, false);
                    PacketBuffer packetBuffer2 = this.buffer;
                    packetBuffer2.setLimit(lacingValue + packetBuffer2.limit);
                    // The packet ends when the last consumed lacing value is below 255. A 255
                    // means more data follows in later segments.
                    this.endOfStream = oggPageReader.segmentSizes[i5 + (-1)] != 255;
                } catch (EOFException unused2) {
                    return false;
                }
            }
            if (i5 == oggPageReader.segmentCount) {
                // After the page's last segment, -1 makes the next pass read a new page header.
                i = -1;
            } else {
                i = i5;
            }
            this.segmentIndex = i;
        }
        return true;
    }
}
