package app.core;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/**
 * The measure policy of a Row, under the names some Java composables use when they emit the row's
 * layout node themselves. It is the policy RowKt.rowMeasurePolicy gives: the shared default policy
 * for a start-arranged, top-aligned row, else one remembered for the given arrangement and
 * alignment. The library builds every such policy as a RowMeasurePolicy, so it is returned as one.
 */
public final class RowDefaults {
    private RowDefaults() {
    }

    /** The row measure policy for the given horizontal arrangement and vertical alignment. */
    public static RowMeasurePolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return (RowMeasurePolicy) RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /** The same as rowMeasurePolicy. */
    public static RowMeasurePolicy measurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return (RowMeasurePolicy) RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
