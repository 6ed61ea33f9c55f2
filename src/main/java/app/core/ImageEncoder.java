/*
 * Adapts a SignatureExtractor to the Extractor interface, choosing its configuration once from
 * variant in the constructor. seek, readSample, writeSample and readChunk pass straight through to
 * that delegate for every variant, so all reading state lives in it. getTracks always answers
 * SimpleList.EMPTY, flush returns without action, and rewind hands back this same object.
 */
package app.core;
import androidx.media3.extractor.Extractor;

import java.util.List;

public final class ImageEncoder implements Extractor {
    public final int variant;
    public final SignatureExtractor delegate;

    public ImageEncoder(int variant) {
        this.variant = variant;
        // Only 1 builds the delegate for image/png; 0, negatives and any other value get the
        // image/bmp one, each with third argument 2.
        switch (variant) {
            case 1:
                this.delegate = new SignatureExtractor(35152, "image/png", 2);
                break;
            default:
                this.delegate = new SignatureExtractor(16973, "image/bmp", 2);
                break;
        }
    }

    private final void reset() {
    }

    @Override // app.core.Extractor
    public final void seek(long position, long timeUs) {
        // variant does not change the outcome here; the position and time are forwarded unchanged.
        switch (this.variant) {
            case 0:
                this.delegate.seek(position, timeUs);
                return;
            default:
                this.delegate.seek(position, timeUs);
                return;
        }
    }

    @Override // app.core.Extractor
    public final void flush() {
        switch (this.variant) {
            case 0:
                return;
        }
    }

    @Override // app.core.Extractor
    public final Extractor rewind() {
        switch (this.variant) {
            case 0:
                return this;
        }
        return this;
    }

    private final void release() {
    }

    @Override // app.core.Extractor
    public final boolean readSample(PeekableInput extractorInput) {
        switch (this.variant) {
            case 0:
                return this.delegate.readSample(extractorInput);
            default:
                return this.delegate.readSample(extractorInput);
        }
    }

    @Override // app.core.Extractor
    public final void writeSample(SurfaceHost surfaceHost) {
        switch (this.variant) {
            case 0:
                this.delegate.writeSample(surfaceHost);
                return;
            default:
                this.delegate.writeSample(surfaceHost);
                return;
        }
    }

    @Override // app.core.Extractor
    public final List getTracks() {
        switch (this.variant) {
            case 0:
                // No tracks are reported, whatever the variant.
                return SimpleList.EMPTY;
            default:
                return SimpleList.EMPTY;
        }
    }

    @Override // app.core.Extractor
    public final int readChunk(PeekableInput extractorInput, TimeMarker timeMarker) {
        switch (this.variant) {
            case 0:
                return this.delegate.readChunk(extractorInput, timeMarker);
            default:
                return this.delegate.readChunk(extractorInput, timeMarker);
        }
    }
}
