package app.core;

import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Util;
import com.google.common.collect.ImmutableList;
import androidx.media3.common.util.Log;

/**
 * Holds an immutable copy of the given track groups, which can then be read by index or searched
 * by equality. Two arrays are equal when they have the same length and equal groups in the same
 * order. The hash comes from the list and is computed lazily, then reused. EMPTY is a shared
 * instance with no groups.
 */
public final class TrackGroupArray {
    public static final TrackGroupArray EMPTY = new TrackGroupArray();
    /**
     * Zero means not computed yet. A list whose hash is 0 is therefore recomputed on every
     * hashCode call.
     */
    public int cachedHashCode;
    public final int length;
    public final ImmutableList trackGroups;

    static {
        Util.intToStringMaxRadix(0);
    }

    /**
     * Identical groups do not stop construction. An IllegalArgumentException is created and passed
     * to Log.e, but it is not thrown.
     */
    public TrackGroupArray(TrackGroup... trackGroupArr) {
        this.trackGroups = ImmutableList.copyOf(trackGroupArr);
        this.length = trackGroupArr.length;
        // Compares each pair of groups once, with j always after i. For three groups the pairs
        // checked are (0,1), (0,2) and (1,2).
        int i = 0;
        while (true) {
            ImmutableList groups = this.trackGroups;
            if (i >= groups.size()) {
                return;
            }
            int next = i + 1;
            for (int j = next; j < groups.size(); j++) {
                if (((TrackGroup) groups.get(i)).equals(groups.get(j))) {
                    Log.e("TrackGroupArray", "", new IllegalArgumentException("Multiple identical TrackGroups added to one TrackGroupArray."));
                }
            }
            i = next;
        }
    }

    public final TrackGroup getTrackGroup(int i) {
        return (TrackGroup) this.trackGroups.get(i);
    }

    public final int indexOf(TrackGroup trackGroup) {
        // The list's indexOf uses equals, so the first equal group is found even when it is a
        // different object.
        int indexOf = this.trackGroups.indexOf(trackGroup);
        if (indexOf >= 0) {
            return indexOf;
        }
        return -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class is required, so a subclass instance is never equal to this one.
        if (obj != null && TrackGroupArray.class == obj.getClass()) {
            TrackGroupArray trackGroupArray = (TrackGroupArray) obj;
            return this.length == trackGroupArray.length && this.trackGroups.equals(trackGroupArray.trackGroups);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (this.cachedHashCode == 0) {
            this.cachedHashCode = this.trackGroups.hashCode();
        }
        return this.cachedHashCode;
    }

    @Override
    public final String toString() {
        return this.trackGroups.toString();
    }
}
