/*
 * Reads Ogg page headers from an ExtractorInput using peeks only, and can scan forward to the next
 * page. readHeader resets every field, peeks the 27-byte fixed header and then the segment table
 * of segmentCount bytes. It stores each lacing value and records the header size and the body
 * size. skipToNextPage needs the read position and the peek position to match, and moves forward
 * one byte at a time until it finds the capture pattern.
 */
package app.core;
import androidx.media3.common.util.Assertions;
import androidx.media3.extractor.ExtractorInput;

import java.io.EOFException;
import java.io.IOException;

public final class OggPageReader {

    /**
     * The size is 255 because segmentCount is one unsigned byte, so a page can never list more
     * segments than this.
     */
    public final int[] pageSegmentLengths = new int[255];
    /**
     * One buffer is reused for the 4-byte scan, the 27-byte header and the segment table, and it
     * is reset before each use.
     */
    public final ParsableByteArray pageHeader = new ParsableByteArray(255);

    public int revision;
    public long granulePosition;
    /**
     * This is the header size, 27 plus segmentCount. For lacing values 255, 255 and 10,
     * segmentCount is 3, so this field is 30.
     */
    public int bodyStartOffset;

    public int segmentCount;

    /**
     * This is the page body size, the sum of the lacing values. For lacing values 255, 255 and 10
     * it is 520.
     */
    public int bodyStartOffset2;

    public final boolean readHeader(ExtractorInput input, boolean quiet) throws EOFException, ParserException, IOException {
        revision = 0;
        granulePosition = 0;
        segmentCount = 0;
        bodyStartOffset = 0;
        bodyStartOffset2 = 0;
        pageHeader.reset(27);
        try {
            // 0x4f676753 is the "OggS" capture pattern
            if (input.peekFully(pageHeader.data, 0, 27, quiet) && pageHeader.readUnsignedInt() == 0x4f676753) {
                // The version byte must be 0. When quiet is set, any other value returns false
                // instead of throwing.
                if (pageHeader.readUnsignedByte() != 0x00) {
                    if (!quiet) {
                        throw ParserException.createForMalformedContainer("unsupported bit stream revision");
                    }
                    return false;
                } else {
                    // The byte that follows the version byte is what gets stored in revision.
                    revision = pageHeader.readUnsignedByte();
                    granulePosition = pageHeader.readLittleEndianLong();

                    // These reads skip three 4-byte fields, which leaves the segment count at
                    // header offset 26 as the next byte.
                    pageHeader.readLittleEndianUnsignedInt();
                    pageHeader.readLittleEndianUnsignedInt();
                    pageHeader.readLittleEndianUnsignedInt();
                    segmentCount = pageHeader.readUnsignedByte();
                    bodyStartOffset = segmentCount + 0x1b;

                    // Because peekFully continues from the current peek position, this peek reads
                    // the segment table that follows the 27-byte header.
                    pageHeader.reset(segmentCount);
                    if (!input.peekFully(pageHeader.data, 0, segmentCount, quiet)) {
                        return false;
                    } else {
                        int sum = 0;
                        for (int i = 0; i < segmentCount; i++) {
                            int segmentLength = pageHeader.readUnsignedByte();

                            pageSegmentLengths[i] = segmentLength;
                            sum += segmentLength;
                        }
                        bodyStartOffset2 += sum;
                        return true;
                    }
                }
            } else {
                return false;
            }
        } catch (EOFException e) {
            // A short read is reported as false in quiet mode. Otherwise the EOFException goes
            // back to the caller.
            if (quiet) return false; else throw e;
        }
    }

    public final boolean skipToNextPage(ExtractorInput input, long limit) throws IOException {
        // The scan starts with nothing peeked. It relies on skipFully and resetPeekPosition
        // keeping the read position and the peek position together.
        Assertions.checkArgument(input.getPosition() == input.getPeekPosition());

        pageHeader.reset(4);
        // A limit of -1 means there is no bound. Otherwise, position + 4 < limit keeps every
        // 4-byte peek inside the limit.
        while (limit == -1 || input.getPosition() + 4 < limit) {
            boolean peeked = false;
            try {
                peeked = input.peekFully(pageHeader.data, 0, 4, true);
            } catch (EOFException e) {
                // end of input ends the search
            }
            if (!peeked)
                break;
            pageHeader.setPosition(0);
            if (pageHeader.readUnsignedInt() == 0x4f676753) {
                // The peek is rewound, so the caller is left at the first byte of the capture
                // pattern with nothing peeked.
                input.resetPeekPosition();
                return true;
            } else {
                // On a mismatch the read position moves forward one byte and the next 4 bytes are
                // checked.
                input.skipFully(1, false);
            }
        }
        // When no page is found, the remaining bytes up to the limit, or to the end of input, are
        // skipped and the method returns false.
        while ((limit == -1 || input.getPosition() < limit)) {
            if (input.skip(1) == -1) break;
        }
        return false;
    }

}
