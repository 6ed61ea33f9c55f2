/*
 * Image-container sniffer that answers whether the input starts like a WebP or an AVIF file,
 * chosen by kind at construction. Sniffing peeks four bytes at a time into one reusable buffer and
 * compares them as unsigned big-endian ints against fixed tags. Seeking, initialising and reading
 * are forwarded to the media format built in the constructor, which carries the matching image
 * MIME type. An instance is configured for one format for its whole life.
 */
package app.core;

import com.google.common.collect.ImmutableList;
import androidx.media3.extractor.Extractor;
import androidx.media3.exoplayer.FormatHolder;
import android.media.MediaFormat;

import java.util.List;

/**
 * Sniffs image formats.
 */
public final class ImageFormatSniffer implements Extractor {

    // WebP
    private static final int WEBP_HEADER_TOTAL_LENGTH = 4;
    /**
     * Kept as a long because readUnsignedInt returns a long, so the comparison needs no sign
     * handling.
     */
    private static final long RIFF_HEADER = 0x52494646; // "RIFF" in ASCII
    private static final long WEBP_HEADER = 0x57454250; // "WEBP" in ASCII

    // AVIF
    private static final int FTYP_HEADER = 0x66747970; // "ftyp" in ASCII
    private static final int AVIF_HEADER = 0x61766966; // "avif" in ASCII

    /**
     * Kind 1 selects WebP, and any other value selects AVIF, both in the constructor and in sniff.
     */
    public final int kind;
    /**
     * Only four bytes wide, so every peek below must reset it first so that reading starts at
     * index 0.
     */
    public final ParsableByteArray buffer;
    public final MediaFormat mediaFormat;

    public ImageFormatSniffer(int pos) {

         kind = pos;
         switch (pos) {

            case 1 :

                buffer = new ParsableByteArray(WEBP_HEADER_TOTAL_LENGTH);
                mediaFormat = new MediaFormat(-1, "image/webp", -1);
                break;

            // Every kind except 1, including 0, builds the AVIF format here, matching sniff's case
            // 0.
            default :

                buffer = new ParsableByteArray(WEBP_HEADER_TOTAL_LENGTH);
                mediaFormat = new MediaFormat(-1, "image/avif", -1);
                break;

        }

    }

    @Override
    public void release() {

        // No resources are held, so release does nothing for any kind.
        switch (

                kind) {

            default :

                break;
        }

    }

    @Override
    public void seek(long position, long timeUs) {

        switch (

                kind) {

            default :

                // Seek state lives in the delegate, so this class keeps no position of its own.
                mediaFormat.seek(position, timeUs);
                break;
        }

    }

    @Override
    public Extractor getImplementation() {

        switch (

                kind) {

            default :

                return this;

        }

    }

    @Override
    public boolean sniff(PeekableInput input) {

        switch (

                kind) {

            case 0:

                // The input must be a DefaultExtractorInput, or this cast throws
                // ClassCastException.
                DefaultExtractorInput defaultExtractorInput = (DefaultExtractorInput) input;

                // Skips the first four bytes, the box size, so the next peek lands on the box
                // type. For example, with input bytes 0-3 size, 4-7 ftyp and 8-11 avif, this
                // branch returns true.
                defaultExtractorInput.advancePeekPosition(WEBP_HEADER_TOTAL_LENGTH, false);
                buffer.reset(WEBP_HEADER_TOTAL_LENGTH);
                defaultExtractorInput.peekFullyOptional(buffer.data, 0, WEBP_HEADER_TOTAL_LENGTH, false);
                if (buffer.readUnsignedInt() == FTYP_HEADER) {
                    buffer.reset(WEBP_HEADER_TOTAL_LENGTH);
                    // Reads the following four bytes, which relies on each peek moving the peek
                    // position forward. This is the brand compared against AVIF_HEADER.
                    defaultExtractorInput.peekFullyOptional(buffer.data, 0, WEBP_HEADER_TOTAL_LENGTH, false);
                    return buffer.readUnsignedInt() == AVIF_HEADER;
                }

                // Any other box type at offset 4 means the input is not treated as AVIF.
                return false;

            default :

                buffer.reset(WEBP_HEADER_TOTAL_LENGTH);

                byte[] headerBytes = buffer.data;
                DefaultExtractorInput riffInput = (DefaultExtractorInput) input;

                // The first four bytes must spell RIFF before the rest of the header is checked.
                riffInput.peekFullyOptional(headerBytes, 0, WEBP_HEADER_TOTAL_LENGTH, false);
                if (buffer.readUnsignedInt() == RIFF_HEADER) {
                    // Skips the four-byte RIFF size field, so the next peek covers bytes 8-11,
                    // where the WEBP form type is expected.
                    riffInput.advancePeekPosition(WEBP_HEADER_TOTAL_LENGTH, false);
                    buffer.reset(WEBP_HEADER_TOTAL_LENGTH);
                    riffInput.peekFullyOptional(buffer.data, 0, WEBP_HEADER_TOTAL_LENGTH, false);
                    return buffer.readUnsignedInt() == WEBP_HEADER;
                }

                return false;

        }

    }

    @Override
    public void init(SurfaceHost output) {

        switch (kind) {

            default :

                // The shared output is wired through the delegate, which owns the output state.
                mediaFormat.init(output);

        }

    }

    @Override
    public List getSniffDetails() {

        switch (kind) {

            default :

                // The details list is always empty, whatever was sniffed.
                FormatEntry entry = FormatHolder.EMPTY;
                return ImmutableList.of();

        }

    }

    @Override
    public int read(PeekableInput input, TimeMarker timeMarker) {

        switch (kind) {

            default :

                // The read result code comes straight from the delegate.
                return mediaFormat.read(input, timeMarker);

        }

    }

}
