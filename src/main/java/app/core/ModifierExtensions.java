package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import kotlin.jvm.functions.Function1;

/** Modifier calls under the name some Java composables use. */
public final class ModifierExtensions {
    private ModifierExtensions() {
    }

    /**
     * Adds to modifier a callback that gets the layout coordinates of the element each time its
     * global position may have changed (Modifier.onGloballyPositioned).
     */
    public static Modifier withCallback(Modifier modifier, Function1 onPositioned) {
        return OnGloballyPositionedModifierKt.onGloballyPositioned(modifier, onPositioned);
    }

    /** Returns modifier with its composed elements expanded in composer's composition. */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
