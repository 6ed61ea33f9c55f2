package app.core;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.runtime.Composer;

/**
 * Context-menu calls that Kotlin code can't make: ContextMenuScope's Content is an internal
 * composable, which Kotlin can't call with an explicit composer.
 */
public final class ContextMenuBridges {
    private ContextMenuBridges() {
    }

    /** Draws every item added to scope, in the order added, with the given colours. */
    public static void content(ContextMenuScope scope, ContextMenuColors colors, Composer composer, int changed) {
        scope.Content$foundation_release(colors, composer, changed);
    }
}
