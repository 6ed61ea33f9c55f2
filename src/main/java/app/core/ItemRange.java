/*
 * Value type tying an arbitrary item to a start-end range with a string tag; construction rejects
 * ranges whose start exceeds end.
 */
package app.core;
import androidx.compose.ui.text.internal.InlineClassHelperKt;
import androidx.media3.exoplayer.scheduler.Requirements;

import kotlin.jvm.internal.Intrinsics;

public final class ItemRange {
    public final Object item;
    public final int start;
    public final int end;
    public final String tag;

    public ItemRange(Object obj, int i, int i2, String str) {
        this.item = obj;
        this.start = i;
        this.end = i2;
        this.tag = str;
        // The fields are assigned before the check, which allows equal bounds: (x, 3, 3) is
        // accepted while (x, 5, 3) throws IllegalArgumentException.
        if (i > i2) {
            InlineClassHelperKt.throwIllegalArgumentException("Reversed range is not supported");
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemRange)) {
            return false;
        }
        ItemRange itemRange = (ItemRange) obj;
        return Intrinsics.areEqual(this.item, itemRange.item) && this.start == itemRange.start && this.end == itemRange.end && Intrinsics.areEqual(this.tag, itemRange.tag);
    }

    public final int hashCode() {
        Object obj = this.item;
        // Folds item, start and end with factor 31 and then adds the tag hash. A null item with
        // start 1 and end 2 gives 1023 plus the tag's hash.
        return this.tag.hashCode() + (((((((obj == null ? 0 : obj.hashCode()) * 31) + this.start) * 31) + this.end) * 31) + 0);
    }

    public final String toString() {
        return StringFormat.appendClosing(new StringBuilder("Range(item=").append(this.item).append(", start=").append(this.start).append(", end=").append(this.end).append(", tag="), this.tag, ')');
    }

    /**
     * The three-argument form delegates with an empty tag.
     */
    public ItemRange(Object obj, int i, int i2) {
        this(obj, i, i2, "");
    }
}
