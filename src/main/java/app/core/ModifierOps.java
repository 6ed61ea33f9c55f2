package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import kotlin.jvm.functions.Function1;

/** Modifier calls that Java composables make, each going to the library's own function. */
public final class ModifierOps {
    private ModifierOps() {
    }

    /** Resolves the composed parts of modifier in the current composition, for a node to take. */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** Adds to modifier a call of onPositioned with the element's layout coordinates after every layout. */
    public static Modifier withLayoutCallback(Modifier modifier, Function1 onPositioned) {
        return OnGloballyPositionedModifierKt.onGloballyPositioned(modifier, onPositioned);
    }
}
