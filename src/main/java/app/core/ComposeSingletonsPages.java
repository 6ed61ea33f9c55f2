package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

/**
 * Two constant content slots (ComposeLambdaFunction ids 9 and 10). Nothing in the tree says what
 * they show, so they emit no node; each still honours the composer's skip protocol like any
 * composable lambda.
 */
public final class ComposeSingletonsPages {
    private ComposeSingletonsPages() {
    }

    public static Object firstContent(Composer composer, int changed) {
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Object secondContent(Composer composer, int changed) {
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
