/*
 * Composable body for an alert dialog. It joins the two button slots into one remembered
 * composable lambda and resolves a default colour from the colour scheme. It then hands that
 * lambda, the colour, and the stored slots, shape, colours and elevation to
 * DialogContentLayout.render. All inputs are fixed at construction and are re-read on each
 * recomposition.
 */
package app.core;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.internal.ComposableLambda;

public final class AlertDialogContent implements Function2 {

    public final ComposableLambda firstSlot;
    public final ComposableLambda secondSlot;
    public final ComposableLambda thirdSlot;
    /**
     * Holds a Shape, not colours; it is passed to render right after the three content slots.
     */
    public final Shape colors;
    public final long firstColor;
    public final float elevation;
    public final long secondColor;
    public final long thirdColor;
    public final long fourthColor;
    public final ComposableLambda fourthSlot;
    public final ComposableLambda fifthSlot;

    public AlertDialogContent(ComposableLambda contentFunction, ComposableLambda contentFunction2, ComposableLambda contentFunction3, Shape colors, long j, float f, long j2, long j3, long j4, ComposableLambda contentFunction4, ComposableLambda contentFunction5) {
        this.firstSlot = contentFunction;
        this.secondSlot = contentFunction2;
        this.thirdSlot = contentFunction3;
        this.colors = colors;
        this.firstColor = j;
        this.elevation = f;
        this.secondColor = j2;
        this.thirdColor = j3;
        this.fourthColor = j4;
        this.fourthSlot = contentFunction4;
        this.fifthSlot = contentFunction5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The composer may skip the body only when the low two flag bits equal 2. For example,
        // flags 2 gives false for the first argument, while 0 or 3 gives true. A skipped call ends
        // in skipToGroupEnd below.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(527420759, intValue, -1, "androidx.compose.material3.AlertDialogImpl.<anonymous> (AlertDialog.kt:266)");
            }
            // fourthSlot and fifthSlot are joined into one composable (SlotPairContent kind 2) and
            // remembered under a fixed key. The same lambda instance therefore survives
            // recomposition and becomes render's first argument.
            ComposableLambda buttons = ComposableLambdaKt.rememberComposableLambda(1367541877, true, new SlotPairContent(this.fourthSlot, this.fifthSlot, 2), composer, 54);
            long color = LocalColorSchemeHolder.resolveColor(ColorTokens.DEFAULT, composer);
            final long j3 = this.thirdColor;
            // The resolved colour goes between elevation and secondColor, so argument order must
            // match render's signature. The trailing 6 and 0 are the changed and default bit
            // masks.
            DialogContentLayout.render(buttons, null, this.firstSlot, this.secondSlot, this.thirdSlot, this.colors, this.firstColor, this.elevation, color, this.secondColor, j3, this.fourthColor, composer, 6, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
