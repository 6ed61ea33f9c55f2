package app.core;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * The measure policy of a Box, under the names some Java composables use when they emit the box's
 * layout node themselves. Each name gives the policy BoxKt.maybeCachedBoxMeasurePolicy gives: a
 * shared cached policy for the common alignments, else a new one for the given alignment and
 * propagateMinConstraints flag.
 */
public final class BoxLayouts {
    private BoxLayouts() {
    }

    /** The box measure policy for the content alignment and propagateMinConstraints flag. */
    public static MeasurePolicy measurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /** The same as measurePolicy. */
    public static MeasurePolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /** The same as measurePolicy. */
    public static MeasurePolicy policyFor(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
