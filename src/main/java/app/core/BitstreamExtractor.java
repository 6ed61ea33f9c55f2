/*
 * Ogg container extractor. It sniffs the first page to choose a FLAC, Vorbis or Opus StreamReader,
 * then drives that reader's state machine from read. In state 0 it parses header packets and picks
 * a seeker, state 1 skips to the payload start, state 2 seeks or emits audio samples, and state 3
 * is end of input. init must run before read, because read dereferences the output at once. seek
 * drops the half-read page and either restarts the reader or starts a granule-targeted seek.
 */
package app.core;
import androidx.media3.extractor.ogg.DefaultOggSeeker;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.ogg.FlacReader;
import androidx.compose.runtime.external.kotlinx.collections.immutable.ImmutableList;
import androidx.media3.extractor.ogg.OggPacket;
import androidx.media3.extractor.ogg.OggPageHeader;
import androidx.media3.extractor.ogg.OggSeeker;
import androidx.media3.extractor.ogg.OpusReader;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.ogg.StreamReader;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.ogg.VorbisReader;
import androidx.media3.extractor.VorbisUtil;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public final class BitstreamExtractor implements Extractor {
    /**
     * Set by init; read throws a NullPointerException if it is still null.
     */
    public ExtractorOutput output;
    /**
     * Chosen by sniffFormat; it stays null until a codec is recognised.
     */
    public StreamReader session;
    /**
     * Becomes true once the single track is declared and the reader is wired to the outputs, so
     * that setup runs once per instance.
     */
    public boolean started;

    /**
     * Works only by peeking, so input bytes are not consumed. It tries FLAC, then Vorbis
     * identification, then Opus, and stores the first matching reader in session. It returns false
     * if no page can be read, if the page type lacks bit 2, or if no codec matches.
     */
    public final boolean sniffFormat(DefaultExtractorInput defaultExtractorInput) throws EOFException, ParserException {
        boolean readVorbisHeader;
        boolean isOpus;
        OggPageHeader oggPageHeader = new OggPageHeader();
        if (!oggPageHeader.populate(defaultExtractorInput, true) || (oggPageHeader.type & 2) != 2) {
            return false;
        }
        // Caps the peek at 8 bytes. A 3-byte body, for example, yields a 3-byte buffer, which
        // fails the FLAC test because that test needs at least 5 bytes.
        int min = Math.min(oggPageHeader.bodySize, 8);
        ParsableByteArray parsableByteArray = new ParsableByteArray(min);
        defaultExtractorInput.peekFullyOptional(parsableByteArray.data, 0, min, false);
        parsableByteArray.setPosition(0);
        // The FLAC test reads one byte and then a 4-byte value, which advances the position. This
        // is why each later test rewinds to 0 first.
        if (parsableByteArray.bytesLeft() >= 5 && parsableByteArray.readUnsignedByte() == 127 && parsableByteArray.readUnsignedInt() == 1179402563L) {
            this.session = new FlacReader();
        } else {
            parsableByteArray.setPosition(0);
            try {
                // A ParserException from the Vorbis check counts as no match instead of ending the
                // sniff.
                readVorbisHeader = VorbisUtil.verifyVorbisHeaderCapturePattern(1, parsableByteArray, true);
            } catch (ParserException unused) {
                readVorbisHeader = false;
            }
            if (readVorbisHeader) {
                this.session = new VorbisReader();
            } else {
                parsableByteArray.setPosition(0);
                isOpus = OpusReader.peekPacketStartsWith(parsableByteArray, OpusReader.OPUS_ID_HEADER_SIGNATURE);
                if (!isOpus) {
                    return false;
                }
                this.session = new OpusReader();
            }
        }
        return true;
    }

    @Override
    public final void seek(long j, long j2) {
        StreamReader streamReader = this.session;
        if (streamReader != null) {
            OggPacket oggPacket = streamReader.oggPacket;
            OggPageHeader oggPageHeader = oggPacket.pageHeader;
            oggPageHeader.type = 0;
            oggPageHeader.granulePosition = 0L;
            oggPageHeader.pageSegmentCount = 0;
            oggPageHeader.headerSize = 0;
            oggPageHeader.bodySize = 0;
            oggPacket.packetArray.reset(0);
            oggPacket.currentSegmentIndex = -1;
            oggPacket.populated = false;
            // A seek to position 0 resets the reader, passing true only when no seek map has been
            // published yet.
            if (j == 0L) {
                streamReader.reset(!streamReader.seekMapSet);
                return;
            }
            // In state 0 the headers are still being read and sampleRate may not be set, so no
            // granule seek starts.
            if (streamReader.state != 0) {
                // Converts microseconds to granules. For example, sampleRate 48000 and j2 =
                // 2,000,000 gives 48000*2000000/1000000 = 96000.
                long j3 = streamReader.targetGranule = streamReader.sampleRate * j2 / 1000000L;
                OggSeeker oggSeeker = streamReader.oggSeeker;
                String str = Util.a;
                oggSeeker.startSeek(j3);
                // State 2 makes the next read poll the seeker before it emits any sample.
                streamReader.state = 2;
            }
        }
    }

    @Override
    public final Extractor getUnderlyingImplementation() {
        return this;
    }

    @Override
    public final boolean sniff(PeekableInput extractorInput) throws EOFException {
        try {
            return sniffFormat((DefaultExtractorInput) extractorInput);
        } catch (ParserException unused) {
            return false;
        }
    }

    @Override
    public final void init(ExtractorOutput extractorOutput) {
        this.output = extractorOutput;
    }

    @Override
    public final List getSniffFailureDetails() {
        UnmodifiableListIterator emptyIterator = ImmutableList.EMPTY_ITR;
        return RegularImmutableList.EMPTY;
    }

    @Override
    public final int read(PeekableInput extractorInput, PositionHolder positionHolder) throws IOException {
        this.output.getClass();
        // If sniff was never run on this instance, it runs now. The peek position is then rewound
        // to 0 so the peeked pages are read again for real.
        if (this.session == null) {
            DefaultExtractorInput defaultExtractorInput = (DefaultExtractorInput) extractorInput;
            if (!sniffFormat(defaultExtractorInput)) {
                throw ParserException.createForMalformedContainer("Failed to determine bitstream type", null);
            }
            defaultExtractorInput.peekBufferPosition = 0;
        }
        if (!this.started) {
            // Exactly one track (id 0, type 1) is declared before endTracks. The reader is reset
            // only after it receives both outputs.
            TrackOutput output = this.output.track(0, 1);
            this.output.endTracks();
            StreamReader streamReader = this.session;
            streamReader.extractorOutput = this.output;
            streamReader.trackOutput = output;
            streamReader.reset(true);
            this.started = true;
        }
        StreamReader streamReader2 = this.session;
        streamReader2.trackOutput.getClass();
        String str = Util.a;
        int i = streamReader2.state;
        OggPacket oggPacket = streamReader2.oggPacket;
        // State 0 reads packets while readHeaders returns true and moves payloadStartPosition past
        // each header packet. The first non-header packet ends the loop. Its byte span stays in
        // lengthOfReadPacket, so state 2 reuses that packet instead of reading a new one.
        if (i == 0) {
            ParsableByteArray parsableByteArray;
            while (true) {
                DefaultExtractorInput defaultExtractorInput2 = (DefaultExtractorInput) extractorInput;
                // If input ends while headers are incomplete, the stream is finished with state 3
                // and -1.
                if (!oggPacket.populate(defaultExtractorInput2)) {
                    streamReader2.state = 3;
                    return -1;
                }
                long j = defaultExtractorInput2.position;
                long j2 = streamReader2.payloadStartPosition;
                streamReader2.lengthOfReadPacket = j - j2;
                ObjectPair setupData = streamReader2.setupData;
                parsableByteArray = oggPacket.packetArray;
                if (!streamReader2.readHeaders(parsableByteArray, j2, setupData)) {
                    break;
                }
                streamReader2.payloadStartPosition = ((DefaultExtractorInput) extractorInput).position;
            }
            // Format comes from the setup data that readHeaders filled. It is sent to the track
            // only once, even if headers are parsed again after a reset.
            Format2 format = (Format2) streamReader2.setupData.first;
            streamReader2.sampleRate = format.sampleRate;
            if (!streamReader2.formatSet) {
                streamReader2.trackOutput.format(format);
                streamReader2.formatSet = true;
            }
            // A seeker supplied by the setup data comes first. An unknown stream length (-1) falls
            // back to SimpleSeeker. Otherwise DefaultOggSeeker covers payloadStartPosition up to
            // the stream end, using the current page's size, its granule, and whether its type has
            // bit 4.
            SetupDataSeeker setupDataSeeker = (SetupDataSeeker) streamReader2.setupData.second;
            if (setupDataSeeker != null) {
                streamReader2.oggSeeker = setupDataSeeker;
            } else {
                long j3 = ((DefaultExtractorInput) extractorInput).streamLength;
                if (j3 == -1L) {
                    streamReader2.oggSeeker = new SimpleSeeker(12);
                } else {
                    OggPageHeader oggPageHeader = oggPacket.pageHeader;
                    boolean z = (oggPageHeader.type & 4) != 0;
                    streamReader2.oggSeeker = new DefaultOggSeeker(streamReader2, streamReader2.payloadStartPosition, j3, oggPageHeader.headerSize + oggPageHeader.bodySize, oggPageHeader.granulePosition, z);
                }
            }
            streamReader2.state = 2;
            byte[] bArr = parsableByteArray.data;
            // Makes the packet buffer at least 65025 bytes long while keeping its bytes up to
            // limit. If the buffer already has exactly that length, nothing is copied.
            if (bArr.length == 65025) {
                return 0;
            }
            byte[] copy = Arrays.copyOf(bArr, Math.max(65025, parsableByteArray.limit));
            parsableByteArray.reset(copy, parsableByteArray.limit);
            return 0;
        } else {
            if (i != 1) {
                if (i == 2) {
                    // A non-negative result is a byte position the caller must jump to, signalled
                    // by returning 1. A result below -1 carries a granule as -(f+2): for example,
                    // -102 gives 100, which is passed to onSeekEnd. A result of exactly -1 goes
                    // straight on to reading.
                    long f = streamReader2.oggSeeker.read((DefaultExtractorInput) extractorInput);
                    if (f >= 0) {
                        positionHolder.position = f;
                        return 1;
                    }
                    if (f < -1) {
                        streamReader2.onSeekEnd(-(f + 2));
                    }
                    // The seek map and duration are published once, after the seeker's first
                    // non-positional result.
                    if (!streamReader2.seekMapSet) {
                        SeekMap seekMap = streamReader2.oggSeeker.createSeekMap();
                        seekMap.getClass();
                        streamReader2.extractorOutput.seekMap(seekMap);
                        streamReader2.trackOutput.durationUs(seekMap.getDurationUs());
                        streamReader2.seekMapSet = true;
                    }
                    // A packet left over from header parsing, shown by lengthOfReadPacket > 0, is
                    // processed without a new read. Otherwise the next packet is read, and end of
                    // input moves to state 3.
                    if (streamReader2.lengthOfReadPacket <= 0) {
                        if (!oggPacket.populate((DefaultExtractorInput) extractorInput)) {
                            streamReader2.state = 3;
                            return -1;
                        }
                    }
                    streamReader2.lengthOfReadPacket = 0L;
                    ParsableByteArray parsableByteArray2 = oggPacket.packetArray;
                    // preparePayload gives the packet's duration in granules. A sample is written
                    // only once currentGranule plus that duration reaches targetGranule, so
                    // packets before a seek target are dropped. For example, with current 96000
                    // and sampleRate 48000, the timestamp is 96000*1000000/48000 = 2,000,000 us.
                    long readDuration = streamReader2.preparePayload(parsableByteArray2);
                    if (readDuration >= 0 && streamReader2.currentGranule + readDuration >= streamReader2.targetGranule) {
                        long j4 = (streamReader2.currentGranule * 1000000) / streamReader2.sampleRate;
                        streamReader2.trackOutput.d(parsableByteArray2.limit, parsableByteArray2);
                        streamReader2.trackOutput.sampleMetadata(j4, 1, parsableByteArray2.limit, 0, null);
                        // Setting -1 lets every later packet with a non-negative duration through
                        // until the next seek.
                        streamReader2.targetGranule = -1L;
                    }
                    streamReader2.currentGranule += readDuration;
                    return 0;
                }
                if (i == 3) {
                    return -1;
                }
                // Any state outside 0 to 3 is rejected.
                throw new IllegalStateException();
            }
            // State 1 skips payloadStartPosition bytes, narrowed to int, and then moves to state
            // 2.
            int i3 = (int) streamReader2.payloadStartPosition;
            ((DefaultExtractorInput) extractorInput).skipFully(i3, false);
            streamReader2.state = 2;
        }
        return 0;
    }

    @Override
    public final void release() {
    }
}
