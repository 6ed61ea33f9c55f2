/*
 * Holds a closed float range for a progress bar, with current fixed at 0.0 and steps fixed at 0.
 * Because of that, equality, hashing and the text form depend only on the range. DEFAULT uses the
 * range 0.0 to 0.0.
 */
package app.core;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

public final class ProgressBarRangeInfo {
    public static final ProgressBarRangeInfo DEFAULT = new ProgressBarRangeInfo(RangesKt.rangeTo(0.0f, 0.0f));
    public final ClosedFloatingPointRange range;

    public ProgressBarRangeInfo(ClosedFloatingPointRange range) {
        this.range = range;
        if (Float.isNaN(0.0f)) {
            throw new IllegalArgumentException("current must not be NaN");
        }
    }

    public final ClosedFloatingPointRange getRange() {
        return this.range;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgressBarRangeInfo)) {
            return false;
        }
        ProgressBarRangeInfo progressBarRangeInfo = (ProgressBarRangeInfo) obj;
        progressBarRangeInfo.getClass();
        return this.range.equals(progressBarRangeInfo.range);
    }

    @Override
    public final int hashCode() {
        // Float.floatToIntBits(0.0f) is 0, so this equals range.hashCode() * 31. That keeps
        // hashCode consistent with equals, which compares only range.
        return (this.range.hashCode() + (Float.floatToIntBits(0.0f) * 31)) * 31;
    }

    @Override
    public final String toString() {
        return "ProgressBarRangeInfo(current=0.0, range=" + this.range + ", steps=0)";
    }
}
