package app.core;

import androidx.compose.foundation.layout.Arrangement;

/** Arrangement spacing under the name some Java composables use. */
public final class LayoutSpacing {
    private LayoutSpacing() {
    }

    /** Places the children space dp apart, as Arrangement.spacedBy does. */
    public static Arrangement.HorizontalOrVertical spacedBy(float space) {
        return UiBridges.spacedBy(space);
    }
}
