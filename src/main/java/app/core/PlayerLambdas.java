package app.core;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * The player layer's button labels, created once when the class loads. The int is each lambda's
 * runtime key (the key its trace names), so each must stay fixed. lambda1 is the 知道了 of the
 * gesture help (PlayerLayer.kt:6866, ComposeLambda9 kind 7) and lambda2 the theme-coloured 知道了
 * of the floating-window tip (PlayerLayer.kt:6908, ComposeLambda9 kind 9).
 */
public final class PlayerLambdas {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(1698213676, false, new ComposeLambda9(7));

    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-1900215795, false, new ComposeLambda9(9));

    private PlayerLambdas() {
    }
}
