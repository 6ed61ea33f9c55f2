/*
 * A one-argument callback that forwards to a tA0 target according to mode. Mode 0 handles an
 * Offset. Every other mode takes a PointerInputChange, passes its position delta to target.d and
 * consumes the change.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.text.selection.SelectionAdjustment;
import androidx.compose.ui.geometry.Offset;

public final class SwitchFunction implements Function1 {
    public final int mode;
    public final tA0 target;

    public SwitchFunction(final tA0 target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.mode) {
            default: {
                final PointerInputChange pointerInputChange = (PointerInputChange) o;
                // With false, a change that was already consumed gives a delta of 0, so target.d
                // receives 0 for it.
                final long offsetOrZero = AppUtils.getOffsetOrZero(pointerInputChange, false);
                this.target.d(offsetOrZero);
                // Consuming after forwarding marks the change as handled, so a later isConsumed
                // check sees it.
                pointerInputChange.consume();
                return Unit.INSTANCE;
            }
            // Case 1 runs the same steps as the default case.
            case 1: {
                final PointerInputChange pointerInputChange = (PointerInputChange) o;
                final long offsetOrZero = AppUtils.getOffsetOrZero(pointerInputChange, false);
                this.target.d(offsetOrZero);
                pointerInputChange.consume();
                return Unit.INSTANCE;
            }
            case 0: {
                // Mode 0 expects an Offset and forwards its packed value with SelectionAdjustment.None.
                this.target.e(((Offset) o).getPackedValue(), SelectionAdjustment.Companion.getNone());
                return Unit.INSTANCE;
            }
        }
    }
}
