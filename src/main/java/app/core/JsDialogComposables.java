package app.core;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * The web page dialogs' composable singletons that the Java lambda classes read. Each one is made
 * once and keeps the key its trace string names.
 */
public final class JsDialogComposables {
    private JsDialogComposables() {
    }

    /**
     * The label of the page prompt's confirm button: ComposeLambda9 case 18 draws the button text
     * 确定 (WebHostDialogs.kt:156, key -1535879885).
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-1535879885, false, new ComposeLambda9(18));
}
