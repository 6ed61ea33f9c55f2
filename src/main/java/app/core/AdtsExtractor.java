package app.core;
import androidx.media3.extractor.ts.AdtsReader;
import androidx.media3.extractor.Extractor;
import androidx.media3.common.util.ParsableBitArray;

import java.util.List;

/**
 * Extractor for raw ADTS AAC streams, optionally preceded by ID3 tags. It reports the stream as
 * unseekable, so a seek only resets the reader and sets the time for the next sample.
 */
public final class AdtsExtractor implements Extractor {

    public SurfaceHost output;
    public final AdtsReader adtsReader = new AdtsReader(0, null, "audio/mp4a-latm", true);
    public final ParsableByteArray readBuffer = new ParsableByteArray(2048);
    public long seekTimeUs;
    /**
     * Byte offset of the first frame after any ID3 tags. It is -1 until the first sniff sets it,
     * and later sniffs never change it.
     */
    public long firstFrameOffset = -1;
    public final ParsableByteArray headerBuffer = new ParsableByteArray(10);
    public final ParsableBitArray headerBits = new ParsableBitArray(headerBuffer.data.length, headerBuffer.data);
    public boolean firstSampleSeen;
    public boolean seekMapSent;

    public AdtsExtractor() {
    }

    @Override
    public final Extractor getUnderlying() {
        return this;
    }

    @Override
    public final void init(SurfaceHost surfaceHost) {
        this.output = surfaceHost;
        TrackIdGenerator trackIdGenerator = new TrackIdGenerator(0, 1);
        this.adtsReader.createTracks(surfaceHost, trackIdGenerator);
        surfaceHost.release();
    }

    @Override
    public final void seek(long position, long timeUs) {
        // Cleared so the next read stamps its first consumed buffer with timeUs.
        this.firstSampleSeen = false;
        this.adtsReader.reset();
        this.seekTimeUs = timeUs;
    }

    @Override
    public final boolean sniff(PeekableInput extractorInput) {
        ParsableByteArray parsableByteArray = this.headerBuffer;
        int startOffset = 0;
        DefaultExtractorInput defaultExtractorInput = (DefaultExtractorInput) extractorInput;
        while (true) {
            defaultExtractorInput.peekFullyOptional(parsableByteArray.data, 0, 10, false);
            parsableByteArray.setPosition(0);
            // 4801587 is an ID3 tag header: skip the tag and look again
            if (parsableByteArray.readUnsignedInt24() == 4801587) {
                parsableByteArray.skipBytes(3);
                // The ID3 size is synchsafe and excludes the 10-byte header, so a size of 100
                // moves startOffset by 110.
                int readSynchSafeInt = parsableByteArray.readSynchSafeInt();
                startOffset += readSynchSafeInt + 10;
                defaultExtractorInput.advancePeekPosition(readSynchSafeInt, false);
            } else {
                // Rewind the peek and skip past every ID3 tag found, so frame scanning starts at
                // startOffset.
                defaultExtractorInput.peekBufferPosition = 0;
                defaultExtractorInput.advancePeekPosition(startOffset, false);
                if (this.firstFrameOffset == -1) {
                    this.firstFrameOffset = startOffset;
                }
                ParsableByteArray parsableByteArray2 = this.headerBuffer;
                int offset = startOffset;
                int validFrames = 0;
                int totalFrameSize = 0;
                do {
                    defaultExtractorInput.peekFullyOptional(parsableByteArray2.data, 0, 2, false);
                    parsableByteArray2.setPosition(0);
                    // ADTS sync word
                    if ((parsableByteArray2.readUnsignedShort() & 65526) == 65520) {
                        // Accept after four frames in a row that total more than 188 bytes. A
                        // frame is counted before its length is added, so the fourth check sees
                        // only the first three sizes.
                        if (++validFrames >= 4 && totalFrameSize > 188) {
                            return true;
                        }
                        defaultExtractorInput.peekFullyOptional(parsableByteArray2.data, 0, 4, false);
                        ParsableBitArray parsableBitArray = this.headerBits;
                        parsableBitArray.skipBits(14);
                        // The 13-bit frame length includes the header. A length of 6 or less
                        // cannot move forward to the next header, so it counts as a mismatch.
                        int readBits = parsableBitArray.readBits(13);
                        if (readBits > 6) {
                            defaultExtractorInput.advancePeekPosition(readBits - 6, false);
                            totalFrameSize += readBits;
                            continue;
                        }
                    }
                    // On any mismatch, restart one byte later with both counts cleared.
                    offset++;
                    defaultExtractorInput.peekBufferPosition = 0;
                    defaultExtractorInput.advancePeekPosition(offset, false);
                    validFrames = 0;
                    totalFrameSize = 0;
                } while (offset - startOffset < 8192);
                return false;
            }
        }
    }

    @Override
    public final List getSupportedFormats() {
        return EmptyLists.EMPTY;
    }

    @Override
    public final void release() {
    }

    @Override
    public final int read(PeekableInput extractorInput, TimeMarker timeMarker) throws ParserException {
        boolean endOfInput;
        UnseekableSeekMap unseekableSeekMap;
        SurfaceHost surfaceHost = this.output;
        surfaceHost.getClass();
        long length = ((DefaultExtractorInput) extractorInput).streamLength;
        ParsableByteArray parsableByteArray = this.readBuffer;
        byte[] buffer = parsableByteArray.data;
        // Read at most 2048 bytes per call; the reader consumes whatever arrives.
        int read = ((DefaultExtractorInput) extractorInput).read(buffer, 0, 2048);
        if (read == -1) {
            endOfInput = true;
        } else {
            endOfInput = false;
        }
        // The seek map is sent once, before the end check, so even an empty input reports one.
        if (!this.seekMapSent) {
            // Unseekable, with Long.MIN_VALUE + 1 as the duration value.
            unseekableSeekMap = new UnseekableSeekMap(-9223372036854775807L);
            surfaceHost.attach(unseekableSeekMap);
            this.seekMapSent = true;
        }
        // -1 signals end of input; 0 means more may follow.
        if (endOfInput) {
            return -1;
        }
        parsableByteArray.setPosition(0);
        parsableByteArray.setLimit(read);
        // Only the first buffer after construction or a seek carries the seek time. Later buffers
        // leave timeUs to the reader.
        if (!this.firstSampleSeen) {
            this.adtsReader.timeUs = this.seekTimeUs;
            this.firstSampleSeen = true;
        }
        this.adtsReader.consume(parsableByteArray);
        return 0;
    }
}
