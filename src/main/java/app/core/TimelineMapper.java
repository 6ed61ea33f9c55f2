package app.core;

/**
 * The clipping of a media item, fixed from a TimeMarker when it is built. A marker made with the
 * no-argument constructor holds Long.MIN_VALUE, which means the item plays to the end of its
 * source. Two clippings are equal when they end at the same time.
 */
public final class TimelineMapper {
    public final long endPositionUs;

    public TimelineMapper(TimeMarker marker) {
        this.endPositionUs = marker.time;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimelineMapper)) {
            return false;
        }
        return this.endPositionUs == ((TimelineMapper) obj).endPositionUs;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.endPositionUs);
    }
}
