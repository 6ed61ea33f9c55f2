package app.core;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Draws a composable slot that a Java composable holds as a plain function (composer, changed
 * flags), in the caller's composition.
 */
public final class ComposableSlots {
    private ComposableSlots() {
    }

    /** Runs content with composer and the changed flags, so it emits its UI where the caller is. */
    public static void render(Composer composer, int changed, Function2 content) {
        content.invoke(composer, Integer.valueOf(changed));
    }
}
