package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Composable calls in the form with the composer passed by hand, for Kotlin lambda classes that
 * run composable bodies with the composer they are given. Kotlin can't call a composable with an
 * explicit composer, so each method hands its arguments unchanged to the composable's compiled
 * form.
 */
public final class ComposerCalls {
    private ComposerCalls() {
    }

    /**
     * The composable lambda remembered under key at this point of the composition, holding block;
     * a later composition updates the remembered lambda to the block it is given.
     */
    public static ComposableLambda rememberComposableLambda(int key, boolean tracked, Object block, Composer composer, int changed) {
        return ComposableLambdaKt.rememberComposableLambda(key, tracked, block, composer, changed);
    }

    /** One row of the security check page's check list (SecurityCheckRow.kt's CheckRow). */
    public static void CheckRow(CheckItem check, boolean isLast, Composer composer, int changed) {
        SecurityCheckRowKt.CheckRow(check, isLast, composer, changed);
    }
}
