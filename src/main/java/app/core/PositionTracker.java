/*
 * Resolves a position by adding three parts: the rectangle's top-left corner, an offset read from
 * the clock source, and an alignment offset from the aligner.
 */
package app.core;

import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.unit.LayoutDirection;

public final class PositionTracker implements TimeResolver {
    public final OffsetSource clock;
    public long lastValue;
    public final PositionAligner timeSource;

    public PositionTracker(PositionAligner aligner, OffsetSource offsetSource) {
        this.timeSource = aligner;
        this.clock = offsetSource;
        this.lastValue = 0;
    }

    @Override
    public final long resolveTime(IntRect point, long j, LayoutDirection layoutDirection, long j2) {
        long a = this.clock.get();
        // an unspecified value falls back to the last known one
        if ((0x7fffffff7fffffffL & a) == 9205357640488583168L) {
            a = this.lastValue;
        }
        // Storing the value on each call keeps the fallback current; before any specified value is
        // read, the fallback is 0.
        this.lastValue = a;
        long a2 = this.timeSource.align(j2, 0, layoutDirection);
        // left goes in the high 32 bits and top in the low 32 bits. top is masked so that a
        // negative value does not spill into the left half.
        long c = OffsetRounding.plusIntOffsets((long) point.getLeft() << 32 | point.getTop() & 4294967295L, OffsetRounding.round(a));
        return OffsetRounding.plusIntOffsets(c, a2);
    }
}
