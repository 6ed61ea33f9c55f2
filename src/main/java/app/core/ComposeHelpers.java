package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Helpers the Java composables call under this name: the modifier materializer and the cache of
 * the Filled.Edit icon, which the download sheet builds on first use.
 */
public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    /** The Filled.Edit icon once built; null until the first composition that draws it. */
    public static ImageVector editIcon;

    /** Resolves the composed parts of modifier for the node being emitted; see Delays.materialize. */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return Delays.materialize(composer, modifier);
    }
}
