package app.core;

import kotlin.jvm.functions.Function1;

/**
 * index 0 yields a 0/1 in-range flag, any other index yields the offset or a negative size.
 */
public final class RangeFilter implements Function1 {
    public final int index;
    public final double upperOffset;
    public final TranslateQueue translateQueue;
    public final double baseValue;

    public RangeFilter(TranslateQueue translateQueue, double d, double d2, int i) {
        this.index = i;
        this.translateQueue = translateQueue;
        this.upperOffset = d;
        this.baseValue = d2;
    }

    // An entry is in range when its offset lies within [baseValue - 300, baseValue + upperOffset + 600].
    @Override
    public final Object invoke(Object obj) {
        int position = (Integer) obj;
        switch (this.index) {
            case 0: {
                double offset = ((ValueTriple) this.translateQueue.items.get(position)).offset;
                // With baseValue 1000 and upperOffset 500 the window is [700, 2100]; both ends are
                // inclusive.
                return offset >= this.baseValue - 300.0d && offset <= this.baseValue + this.upperOffset + 600.0d ? 0 : 1;
            }
            default: {
                double offset = ((ValueTriple) this.translateQueue.items.get(position)).offset;
                boolean inRange = offset >= this.baseValue - 300.0d && offset <= this.baseValue + this.upperOffset + 600.0d;
                ValueTriple valueTriple = (ValueTriple) this.translateQueue.items.get(position);
                // Out-of-range entries return the negated size, so results of at most zero can
                // mark them, except a zero offset in range.
                return inRange ? valueTriple.offset : -(double) valueTriple.size;
            }
        }
    }
}
