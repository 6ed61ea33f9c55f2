/*
 * Candidate that records, once in the constructor, whether its format is supported and how many
 * pixels T has. a() returns the support flag, b() matches no other candidate, and compareTo orders
 * candidates by pixel count.
 */
package app.core;

import androidx.media3.common.TrackGroup;
import androidx.media3.common.C;
import androidx.media3.exoplayer.RendererCapabilities;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

public final class ResolutionCandidate extends Candidate implements Comparable {
    public final int supportedFlag;
    public final int pixelCount;

    public ResolutionCandidate(int i, TrackGroup trackGroup, int i2, DefaultTrackSelector.Parameters selectionParameters, int formatSupport) {
        super(i, trackGroup, i2);
        // 1 when the format is handled, or when it exceeds capabilities and the parameters allow
        // exceeding them; otherwise 0.
        this.supportedFlag = (RendererCapabilities.getFormatSupport(formatSupport) == C.FORMAT_HANDLED || (selectionParameters.exceedRendererCapabilitiesIfNecessary && RendererCapabilities.getFormatSupport(formatSupport) == C.FORMAT_EXCEEDS_CAPABILITIES)) ? 1 : 0;
        int pixels = -1;
        // A width or height of -1 leaves the count at -1, which sorts below any known size; 1920
        // by 1080 gives 2073600.
        if (!(this.T.width == -1 || this.T.height == -1)) {
            pixels = this.T.width * this.T.height;
        }
        this.pixelCount = pixels;
    }

    @Override
    public final int a() {
        return this.supportedFlag;
    }

    @Override
    public final boolean b(Candidate candidate) {
        return false;
    }

    @Override
    public final int compareTo(Object obj) {
        return Integer.compare(this.pixelCount, ((ResolutionCandidate) obj).pixelCount);
    }
}
