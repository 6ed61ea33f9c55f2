// Stand-in for an unidentified library-internal class that CodecTypeFilter copies (variants 0 and 13); only the members the copy uses.
package app.core;

import java.util.List;

/**
 * The source whose track groups CodecTypeFilter variant 0 lists, unwrapping each entry with
 * variant 13 (a media player's current tracks, by the shape of the copy). Nothing in the app
 * builds one, and how the source finds its tracks is unknown, so asking for them fails. The
 * entry type is nested here, so these invented names stay out of app.core's namespace.
 */
public final class TrackSource {
    private TrackSource() {
    }

    /** The source's tracks; unknown. */
    public TrackList getTrackList() {
        throw new UnsupportedOperationException("TrackSource.getTrackList is a stand-in for an unidentified library function");
    }

    /** The tracks: one entry per track group. */
    public static final class TrackList {
        public final List trackGroups;

        private TrackList(List trackGroups) {
            this.trackGroups = trackGroups;
        }
    }

    /** One entry of the track list, wrapping its track group. */
    public static final class TrackGroupEntry {
        public final Object group;

        private TrackGroupEntry(Object group) {
            this.group = group;
        }
    }
}
