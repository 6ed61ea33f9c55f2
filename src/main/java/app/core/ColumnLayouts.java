package app.core;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/**
 * The measure policy of a Column, under the names some Java composables use when they emit the
 * column's layout node themselves. It is the policy ColumnKt.columnMeasurePolicy gives: the shared
 * default policy for a top-arranged, start-aligned column, else one remembered for the given
 * arrangement and alignment. The library builds every such policy as a ColumnMeasurePolicy, so it
 * is returned as one.
 */
public final class ColumnLayouts {
    private ColumnLayouts() {
    }

    /** The column measure policy for the given vertical arrangement and horizontal alignment. */
    public static ColumnMeasurePolicy columnPolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return (ColumnMeasurePolicy) ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /** The same as columnPolicy. */
    public static ColumnMeasurePolicy measurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return (ColumnMeasurePolicy) ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
