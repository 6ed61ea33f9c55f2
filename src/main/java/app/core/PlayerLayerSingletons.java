package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

/**
 * A constant content slot of the player layer (ComposeLambdaFunction id 19). Nothing in the tree
 * says what it shows, so it emits no node; it still honours the composer's skip protocol.
 */
public final class PlayerLayerSingletons {
    private PlayerLayerSingletons() {
    }

    public static Object content(Composer composer, int changed) {
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
