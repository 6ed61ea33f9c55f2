package app.core;

/**
 * Identifies a period of the timeline for the media sources: the period's uid, the ad it plays
 * (both ad indices are -1 for content) and the sequence number of the window it belongs to.
 */
public final class MediaPeriodId {
    public final Object periodUid;
    public final int adGroupIndex;
    public final int adIndexInAdGroup;
    public final long windowSequenceNumber;
    public final int nextAdGroupIndex;

    public MediaPeriodId(Object periodUid, int adGroupIndex, int adIndexInAdGroup, long windowSequenceNumber, int nextAdGroupIndex) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
        this.adIndexInAdGroup = adIndexInAdGroup;
        this.windowSequenceNumber = windowSequenceNumber;
        this.nextAdGroupIndex = nextAdGroupIndex;
    }

    /** Returns this id itself when the uid is equal, otherwise a copy with only the uid changed. */
    public final MediaPeriodId copyWithPeriodUid(Object newPeriodUid) {
        if (this.periodUid.equals(newPeriodUid)) {
            return this;
        }
        return new MediaPeriodId(newPeriodUid, this.adGroupIndex, this.adIndexInAdGroup, this.windowSequenceNumber, this.nextAdGroupIndex);
    }

    /** An id refers to an ad when its ad group index is set (not -1). */
    public final boolean isAd() {
        return this.adGroupIndex != -1;
    }

    /** Two ids are equal when all five values are equal. */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaPeriodId)) {
            return false;
        }
        MediaPeriodId other = (MediaPeriodId) obj;
        return this.periodUid.equals(other.periodUid) && this.adGroupIndex == other.adGroupIndex && this.adIndexInAdGroup == other.adIndexInAdGroup && this.windowSequenceNumber == other.windowSequenceNumber && this.nextAdGroupIndex == other.nextAdGroupIndex;
    }

    @Override
    public final int hashCode() {
        return ((((((this.periodUid.hashCode() + 527) * 31) + this.adGroupIndex) * 31) + this.adIndexInAdGroup) * 31 + ((int) this.windowSequenceNumber)) * 31 + this.nextAdGroupIndex;
    }
}
