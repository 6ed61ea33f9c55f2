package app.core;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * The player layer's composable singletons that the Java lambda classes read. Each one is made
 * once and keeps the key its trace string names.
 */
public final class PlayerLayerComposables {
    private PlayerLayerComposables() {
    }

    /**
     * The label of the player dialog's text button: ComposeLambda9 case 8 draws the text 去开启
     * (PlayerLayer.kt:6904, key 1867357451).
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(1867357451, false, new ComposeLambda9(8));
}
