/*
 * Draw callback that draws the wrapped content first and then draws a rectangle over it through
 * HashUtils.drawRect, using the Transformer, the two long values and the Stroke captured at
 * construction.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.drawscope.Stroke;

public final class OverlayContentLambda implements Function1 {
    public final Transformer state;
    public final long minSizeBits;
    public final long sizeBits;
    public final Stroke modifierChain;

    public OverlayContentLambda(Transformer transformer, long j, long j2, Stroke modifierChain) {
        this.state = transformer;
        this.minSizeBits = j;
        this.sizeBits = j2;
        this.modifierChain = modifierChain;
    }

    @Override
    public final Object invoke(Object obj) {
        OverlayDrawScope drawScope = (OverlayDrawScope) obj;
        // Content is drawn before the rectangle so the rectangle lands on top of it rather than
        // being covered.
        drawScope.drawContent();
        HashUtils.drawRect(drawScope, this.state, this.minSizeBits, this.sizeBits, 0.0f, this.modifierChain, 104);
        return Unit.INSTANCE;
    }
}
