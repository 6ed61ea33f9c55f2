/*
 * Serves samples from an in-memory chunk index. The index's offsets array gives each sample's
 * timestamp, and its segments array gives the data, which keyProvider encodes before it is copied
 * into the decoder buffer. readData sends the format first, then one sample per call at readIndex.
 * updateChunkIndex swaps in a new index and moves readIndex either to a pending seek time or
 * relative to the last timestamp already delivered.
 */
package app.core;

public final class ChunkedSampleSource implements SampleReader {
    public final SampleFormat extractorOutput;
    public final SampleFormatHolder keyProvider;
    public ResourceKey chunkIndex;
    public long seekTimeUs;
    public long[] sampleTimestamps;
    public int readIndex;
    public boolean endOfStream;
    public boolean formatSent;

    public ChunkedSampleSource(ResourceKey chunks, SampleFormat extractorOutput, boolean endOfStream) {
        this.extractorOutput = extractorOutput;
        this.chunkIndex = chunks;
        this.keyProvider = new SampleFormatHolder(2);
        // -9223372036854775807 is the "no time" sentinel throughout. With it set here and
        // readIndex still 0, the call below only stores the index and the flag.
        this.seekTimeUs = -9223372036854775807L;
        this.sampleTimestamps = chunks.offsets;
        this.updateChunkIndex(chunks, endOfStream);
    }

    @Override
    public void maybeThrowError() {
    }

    public void updateChunkIndex(ResourceKey chunks, boolean endOfStream) {
        long positionUs;
        long previousTimeUs = this.readIndex == 0 ? -9223372036854775807L : this.sampleTimestamps[this.readIndex - 1];
        this.endOfStream = endOfStream;
        this.chunkIndex = chunks;
        this.sampleTimestamps = chunks.offsets;
        positionUs = this.seekTimeUs;
        if (positionUs != -9223372036854775807L) {
            this.readIndex = BinarySearchUtil.binarySearchCeil(this.sampleTimestamps, positionUs, true);
            // The seek stays pending only when the flag is set and the search lands past the last
            // timestamp; otherwise it is cleared.
            boolean keepSeek = this.endOfStream && this.readIndex == this.sampleTimestamps.length;
            positionUs = keepSeek ? positionUs : -9223372036854775807L;
            this.seekTimeUs = positionUs;
        } else if (previousTimeUs != -9223372036854775807L) {
            this.readIndex = BinarySearchUtil.binarySearchCeil(this.sampleTimestamps, previousTimeUs, false);
        }
    }

    @Override
    public int readData(SampleFormatHolder formatHolder, SampleBuffer decoderInputBuffer, int flags) {
        int index = this.readIndex;
        boolean atEnd = index == this.sampleTimestamps.length;
        // With the flag clear, reaching the end sets buffer flag 4 and returns -4. With the flag
        // set, the call returns -3 further down instead.
        if (atEnd && !this.endOfStream) {
            decoderInputBuffer.flags = 4;
            return -4;
        }
        // Bit 2 of flags, or a format not yet sent, takes the format branch at the end instead of
        // reading a sample.
        if ((flags & 2) == 0 && this.formatSent) {
            if (atEnd) {
                return -3;
            }
            // Bit 1 keeps readIndex, so the next call returns the same sample. Bit 4 below skips
            // copying data but still sets the time and flags.
            if ((flags & 1) == 0) {
                this.readIndex = index + 1;
            }
            if ((flags & 4) == 0) {
                ResourceSegment segment = this.chunkIndex.segments[index];
                byte[] encoded = this.keyProvider.encode(segment);
                decoderInputBuffer.ensureCapacity(encoded.length);
                decoderInputBuffer.data.put(encoded);
            }
            decoderInputBuffer.timeUs = this.sampleTimestamps[index];
            decoderInputBuffer.flags = 1;
            return -4;
        }
        formatHolder.format = this.extractorOutput;
        this.formatSent = true;
        return -5;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public int getPendingFlags() {
        return 0;
    }

    @Override
    public int skipData(long positionUs) {
        // Math.max stops the cursor from moving back, so a position before it skips zero samples.
        int newIndex = Math.max(this.readIndex, BinarySearchUtil.binarySearchCeil(this.sampleTimestamps, positionUs, true));
        int skipped = newIndex - this.readIndex;
        this.readIndex = newIndex;
        return skipped;
    }
}
