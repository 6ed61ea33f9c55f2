package app.core;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** The Box layout's measure policy, as the Box composable itself takes it. */
public final class BoxLayout {
    private BoxLayout() {
    }

    /**
     * The measure policy of a Box that places its children by alignment; with
     * propagateMinConstraints the children get the Box's minimum size too. Common cases come from
     * the library's cache (BoxKt.maybeCachedBoxMeasurePolicy).
     */
    public static MeasurePolicy measurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /** The same as measurePolicy. */
    public static MeasurePolicy boxPolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
