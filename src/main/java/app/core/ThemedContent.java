package app.core;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The body LannoRoTheme runs inside its locals (kind 17): MaterialTheme with the resolved colour
 * scheme around the caller's content. Shapes and typography keep MaterialTheme's defaults.
 */
public final class ThemedContent implements Function2 {
    public final int kind;
    public final ColorScheme colorScheme;
    public final ComposableLambda content;

    public ThemedContent(int kind, ColorScheme colorScheme, ComposableLambda content) {
        this.kind = kind;
        this.colorScheme = colorScheme;
        this.content = content;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        int changed = ((Integer) arg1).intValue();
        // The body runs unless the changed bits report the lambda unchanged (2) with bit 0 clear.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // The default mask 6 leaves shapes and typography to MaterialTheme.
            MaterialThemeKt.MaterialTheme(this.colorScheme, null, null, (Function2) this.content, composer, 0, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
