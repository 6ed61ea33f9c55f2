package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/** Modifier materialization under the name some Java composables use before emitting a node. */
public final class ComposedModifiers {
    private ComposedModifiers() {
    }

    /** Returns modifier with its composed elements expanded in composer's composition. */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
