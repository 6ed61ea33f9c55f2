package app.core;

import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;

/**
 * A track the track selection may pick, as media3's DefaultTrackSelector.TrackInfo has it (that
 * class is package-private, so ResolutionCandidate extends this one): T is the format of the track
 * at the given index of its group. a() tells whether and how the track may be selected, and
 * b(other) whether it can adapt together with another candidate.
 */
public abstract class Candidate {
    public final Format T;

    public Candidate(int rendererIndex, TrackGroup trackGroup, int trackIndex) {
        this.T = trackGroup.getFormat(trackIndex);
    }

    public abstract int a();

    public abstract boolean b(Candidate candidate);
}
