/*
 * Mutable description of one timeline period with an ad playback state. populate fills it in
 * place, and equals and hashCode compare it by value. The ad queries read their groups from
 * adGroups, so they reflect the state last passed to populate.
 */
package app.core;
import androidx.media3.common.AdPlaybackState;

import java.util.Objects;

public final class TimelinePeriod {
    public Object id;

    public Object tag;

    public int windowIndex;

    public AdPlaybackState adGroups;

    public long durationUs;

    public long positionUs;

    public boolean isPlaceholder;

    public TimelinePeriod() {
        // Starts as AdPlaybackState.NONE rather than null, so hashCode and the ad queries work
        // before populate is called.
        this.adGroups = AdPlaybackState.NONE;
    }

    static {
        TextOps.keysOf(0, 1, 2, 3, 4);
        BinarySearchUtil.register(5);
        BinarySearchUtil.register(6);
    }

    /**
     * Returns the stored duration of ad index2 in group index. An unknown ad count (-1) gives
     * Long.MIN_VALUE + 1 instead. index2 must be within the durations array, or
     * ArrayIndexOutOfBoundsException is thrown.
     */
    public final long getAdDurationUs(int index, int index2) {
        AdPlaybackState schedule = this.adGroups;
        AdPlaybackState.AdGroup adGroup = schedule.getAdGroup(index);
        if (adGroup.count != -1) {
            return adGroup.durationsUs[index2];
        }
        return -9223372036854775807L;
    }

    public final long getAdGroupTimeUs(final int n) {
        this.adGroups.getAdGroup(n).getClass();
        return 0L;
    }

    /**
     * Returns what getNextAdIndexToPlay gives for group n when starting from -1, which is an
     * index, not a total.
     */
    public final int getAdCount(final int n) {
        return this.adGroups.getAdGroup(n).getNextAdIndexToPlay(-1);
    }

    public final int getAdGroupIndexForPositionUs(long l) {
        final AdPlaybackState adGroups = this.adGroups;
        final long durationUs = this.durationUs;
        adGroups.getClass();
        // Long.MIN_VALUE is media3's end-of-source marker, and a position at or past a known
        // duration has no group, so both cases return -1 at once. A duration of Long.MIN_VALUE + 1
        // means unknown and skips that bound.
        if (l == Long.MIN_VALUE || (durationUs != -9223372036854775807L && l >= durationUs)) {
            return -1;
        }
        int n = 0;
        int count;
        while (true) {
            count = adGroups.adGroupCount;
            if (n >= count) {
                break;
            }
            adGroups.getAdGroup(n).getClass();
            adGroups.getAdGroup(n).getClass();
            if (0L > l) {
                final AdPlaybackState.AdGroup a = adGroups.getAdGroup(n);
                final int a2 = a.count;
                if (a2 == -1 || a.getNextAdIndexToPlay(-1) < a2) {
                    break;
                }
            }
            ++n;
        }
        // Reaching this line with n equal to count means the scan passed every group, including
        // when adGroupCount is 0, so the method returns -1.
        if (n < count) {
            if (durationUs != -9223372036854775807L) {
                adGroups.getAdGroup(n).getClass();
                if (0L > durationUs) {
                    return -1;
                }
            }
            return n;
        }
        return -1;
    }

    public final int getAdGroupIndexAfterPositionUs(long l) {
        final AdPlaybackState adGroups = this.adGroups;
        final int count = adGroups.adGroupCount;
        int index = count - 1;
        if (index == count - 1) {
            adGroups.getAdGroup(index).getClass();
        }
        // Starts at the last group. For any l >= 0 the loop stops on its first pass, and for
        // Long.MIN_VALUE it does not run, so index stays count - 1.
        for (; index >= 0 && l != Long.MIN_VALUE; --index) {
            adGroups.getAdGroup(index).getClass();
            if (l >= 0L) {
                break;
            }
        }
        if (index >= 0) {
            final AdPlaybackState.AdGroup a = adGroups.getAdGroup(index);
            final int a2 = a.count;
            if (a2 != -1) {
                for (int j = 0; j < a2; ++j) {
                    final int n2 = a.states[j];
                    // States 0 and 1 are media3's AD_STATE_UNAVAILABLE and AD_STATE_AVAILABLE.
                    // Example: states [3, 1] return the index, while [3, 3] give -1. A group with
                    // an unknown count always qualifies.
                    if (n2 == 0 || n2 == 1) {
                        return index;
                    }
                }
                return -1;
            }
            return index;
        }
        return -1;
    }

    public final boolean isLastAdGroup(int n) {
        final AdPlaybackState adGroups = this.adGroups;
        final int a = adGroups.adGroupCount;
        if (n == a - 1 && n == a - 1) {
            adGroups.getAdGroup(n).getClass();
        }
        return false;
    }

    public final boolean isAdGroupPlayed(int n) {
        this.adGroups.getAdGroup(n).getClass();
        return false;
    }

    @Override
    public final boolean equals(final Object o) {
        final boolean b = true;
        if (this != o) {
            // Requires the exact same class. All seven fields take part, and id, tag and adGroups
            // are compared null-aware through Objects.equals.
            if (o == null || !TimelinePeriod.class.equals(o.getClass())) {
                return false;
            }
            final TimelinePeriod timelinePeriod = (TimelinePeriod)o;
            if (!Objects.equals(this.id, timelinePeriod.id) || !Objects.equals(this.tag, timelinePeriod.tag) || this.windowIndex != timelinePeriod.windowIndex || this.durationUs != timelinePeriod.durationUs || this.positionUs != timelinePeriod.positionUs || this.isPlaceholder != timelinePeriod.isPlaceholder || !Objects.equals(this.adGroups, timelinePeriod.adGroups)) {
                return false;
            }
        }
        return b;
    }

    /**
     * Overwrites every field at once so the instance can be reused for another period. Nothing is
     * checked, and a null adGroups makes hashCode throw.
     */
    public final void populate(final Object id, final Object tag, final int windowIndex, final long durationUs, final long positionUs, final AdPlaybackState adGroups, final boolean isPlaceholder) {
        this.id = id;
        this.tag = tag;
        this.windowIndex = windowIndex;
        this.durationUs = durationUs;
        this.positionUs = positionUs;
        this.adGroups = adGroups;
        this.isPlaceholder = isPlaceholder;
    }

    @Override
    public final int hashCode() {
        final Object id = this.id;
        final int n = 0;
        int hashCode;
        if (id == null) {
            hashCode = 0;
        }
        else {
            hashCode = id.hashCode();
        }
        // 217 is 7 * 31. The same seven fields as equals are hashed, so equal periods always hash
        // equally.
        final int n2 = (hashCode + 217) * 31;
        final Object tag = this.tag;
        if (tag != null) {
            hashCode = tag.hashCode();
        }
        else {
            hashCode = n;
        }
        final long durationUs = this.durationUs;
        final long positionUs = this.positionUs;
        // Each long is folded into an int the way Long.hashCode does it: durationUs = 2^32 + 5
        // gives 5 ^ 1 = 4.
        return ((((((n2 + hashCode) * 31 + this.windowIndex) * 31 + (int)(durationUs ^ durationUs >>> 32)) * 31 + (int)(positionUs ^ positionUs >>> 32)) * 31 + (this.isPlaceholder ? 1 : 0)) * 31) + this.adGroups.hashCode();
    }
}
