package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import kotlin.jvm.functions.Function1;

/**
 * Modifier materialization under the names some Java composables use before they emit a layout
 * node. Every name does what ComposedModifierKt.materializeModifier does: it expands the composed
 * elements of the modifier in the current composition and returns the resulting plain modifier.
 */
public final class Delays {
    private Delays() {
    }

    /** Returns modifier with its composed elements expanded in composer's composition. */
    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** The same as materializeModifier. */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** The same as materializeModifier. */
    public static Modifier composed(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /**
     * Adds to modifier a callback that gets the layout coordinates of the element each time its
     * global position may have changed (Modifier.onGloballyPositioned).
     */
    public static Modifier withCallback(Modifier modifier, Function1 onPositioned) {
        return OnGloballyPositionedModifierKt.onGloballyPositioned(modifier, onPositioned);
    }

    /** The same as materializeModifier. */
    public static Modifier getComposeSandbox2(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
