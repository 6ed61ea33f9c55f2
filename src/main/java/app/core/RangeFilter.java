/*
 * Classifies one PassQueue item, chosen by position, against a vertical window around baseValue.
 * Mode 0 returns 0 when the item is inside the window and 1 when it is outside. Any other mode
 * returns the item's y when it is inside and its negated length when it is outside.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import translation.PassQueue;
import translation.QueueItem;

public final class RangeFilter implements Function1 {
    public final int index;
    public final double upperOffset;
    public final PassQueue translateQueue;
    public final double baseValue;

    public RangeFilter(PassQueue translateQueue, double d, double d2, int i) {
        this.index = i;
        this.translateQueue = translateQueue;
        this.upperOffset = d;
        this.baseValue = d2;
    }

    // An entry is in range when its offset lies within [baseValue - 300, baseValue + upperOffset + 600].
    @Override
    public final Object invoke(Object obj) {
        int position = (Integer) obj;
        // Example: baseValue 1000 and upperOffset 500 give a window from 700 to 2100, so y 650
        // yields 1 in mode 0 and minus the item's length in other modes.
        switch (this.index) {
            case 0: {
                double offset = ((QueueItem) this.translateQueue.getItems().get(position)).getY();
                return offset >= this.baseValue - 300.0d && offset <= this.baseValue + this.upperOffset + 600.0d ? 0 : 1;
            }
            default: {
                double offset = ((QueueItem) this.translateQueue.getItems().get(position)).getY();
                boolean inRange = offset >= this.baseValue - 300.0d && offset <= this.baseValue + this.upperOffset + 600.0d;
                QueueItem valueTriple = (QueueItem) this.translateQueue.getItems().get(position);
                return inRange ? valueTriple.getY() : -(double) valueTriple.getLength();
            }
        }
    }
}
