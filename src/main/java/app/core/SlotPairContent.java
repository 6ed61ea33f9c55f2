package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function2;

/**
 * The buttons slot of an alert dialog: the dismiss button (first, may be null) and the confirm
 * button (second), laid out by material3's dialog buttons row. AlertDialogContent makes it with
 * kind 2, the only kind any caller makes.
 */
public final class SlotPairContent implements Function2 {
    public final ComposableLambda first;
    public final ComposableLambda second;
    public final int kind;

    public SlotPairContent(ComposableLambda first, ComposableLambda second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        DialogContentLayout.buttonsRow(this.first, this.second, (Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }
}
