package app.core;

import androidx.compose.foundation.layout.Arrangement;

/** Arrangement constants of the library under the names some Java composables use. */
public final class Arrangements {
    private Arrangements() {
    }

    /** Arrangement.Start: children packed at the start of the row. */
    public static final Arrangement.Horizontal START = Arrangement.INSTANCE.getStart();

    /** Arrangement.Start, under its lower-case name. */
    public static final Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();

    /** Arrangement.Top: children packed at the top of the column. */
    public static final Arrangement.Vertical top = Arrangement.INSTANCE.getTop();

    /** Arrangement.Top, the arrangement a Column uses when none is given. */
    public static final Arrangement.Vertical columnDefault = Arrangement.INSTANCE.getTop();

    /** Places the children space dp apart, as Arrangement.spacedBy does. */
    public static Arrangement.HorizontalOrVertical spacedBy(float space) {
        return UiBridges.spacedBy(space);
    }

    /** Places the children a whole number of dp apart, as Arrangement.spacedBy does. */
    public static Arrangement.HorizontalOrVertical spacedBy(int space) {
        return UiBridges.spacedBy((float) space);
    }
}
