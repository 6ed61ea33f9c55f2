/*
 * Reads the header packets of an Ogg audio stream. The first packet after a reset builds
 * headerReader and publishes an audio/ogg TrackFormat. A packet whose first byte masked with 0x7f
 * is 3 rebuilds headerReader with a parsed setup header and stores pendingOutput. A packet whose
 * first byte is 0xFF hands pendingOutput to the result and ends the header phase by returning
 * false. reset(true) clears both fields so this order starts again.
 */
package app.core;
import androidx.media3.extractor.ogg.VorbisReader;

import java.util.Arrays;

public final class OggAudioExtractor extends BaseReader {
    public VorbisReader headerReader;
    public LoadRetryTracker pendingOutput;

    @Override
    public final long readDuration(PacketByteArray packet) {
        byte[] packetData = packet.data;
        if (packetData[0] == -1) {
            // The high four bits of byte 2 choose how the duration is read; for 6 or 7, as with
            // byte 0x65, four bytes and the page header are skipped first.
            int blockFlag = (packetData[2] & 0xff) >> 4;
            if (blockFlag == 6 || blockFlag == 7) {
                packet.skipBytes(4);
                packet.skipPageHeader();
            }

            int duration = Delays.packetDuration(blockFlag, packet);
            // Rewinding to 0 leaves the packet ready to be read again from its start.
            packet.setPosition(0);
            return duration;
        }
        return -1;
    }

    @Override
    public final boolean advance(PacketByteArray packet, long position, ReadResult result) {
        byte[] data = packet.data;
        if (headerReader == null) {
            // Parsing skips the first 9 bytes and runs up to the packet limit.
            MediaFormatSpec format = (headerReader = new VorbisReader(17, data))
                    .parse(Arrays.copyOfRange(data, 9, packet.limit), null)
                    .build();
            format.mimeType = MimeTypeUtils.normalize("audio/ogg");
            result.extractorOutput = new TrackFormat(format);
            return true;
        }

        if (((data[0] & 0x7f) == 3)) {
            VorbisReader decoder = headerReader;
            SetupHeader setupHeader = CommonUtils.readSetupHeader(packet);
            long totalSamples = decoder.sampleOffset;
            CodebookSetup codebookSetup = decoder.codebookSetup;
            int channels = decoder.channels;
            int sampleRate = decoder.sampleRate;
            int bitrateMax = decoder.bitrateMax;
            int bitrateNominal = decoder.bitrateNominal;
            int bitrateMin = decoder.bitrateMin;
            int blockSizeSmall = decoder.blockSizeSmall;
            int blockSizeLarge = decoder.blockSizeLarge;
            // Every field except the setup header is copied from the previous reader, so values
            // read earlier carry over.
            decoder = new VorbisReader(channels, sampleRate, bitrateMax, bitrateNominal, bitrateMin, blockSizeSmall, blockSizeLarge, totalSamples, setupHeader, codebookSetup);
            headerReader = decoder;
            LoadRetryTracker fromDecoder = new LoadRetryTracker();
            fromDecoder.lastError = decoder;
            fromDecoder.loadSource = setupHeader;
            // Both stay -1 until a packet starting with 0xFF arrives; then retryDeadlineMs takes
            // that packet's position.
            fromDecoder.retryDeadlineMs = -1L;
            fromDecoder.lastPosition = -1L;
            pendingOutput = fromDecoder;
            return true;
        } else if (data[0] == -1) {
            LoadRetryTracker pendingOutput = this.pendingOutput;
            if (pendingOutput != null) {
                pendingOutput.retryDeadlineMs = position;
                result.nextReader = pendingOutput;
            }

            ((TrackFormat) result.extractorOutput).getClass();
            // The cast and getClass call just before throw if no TrackFormat was published first;
            // returning false ends header reading.
            return false;
        }

        return true;
    }

    @Override
    public final void reset(boolean reset) {
        super.reset(reset);
        if (reset) {
            headerReader = null;
            pendingOutput = null;
        }
    }
}
