/*
 * A one-argument callback that runs the onHidden action only if the sheet's current value is
 * Hidden when it fires; both kind values run the same check.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;

public final class OnHiddenCallback implements Function1 {
    public final int kind;
    public final Function0 onHidden;
    public final SheetState sheetController;

    public OnHiddenCallback(SheetState sheetController, Function0 function0, int i) {
        this.kind = i;
        this.sheetController = sheetController;
        this.onHidden = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        // The argument must be a Throwable or null, or the cast throws ClassCastException.
        Throwable cause = (Throwable) obj;
        switch (i) {
            case 0:
                // The sheet is checked when the callback runs, so a sheet that has been shown
                // again does not trigger onHidden.
                if (this.sheetController.getCurrentValue() == SheetValue.Hidden) {
                    this.onHidden.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (this.sheetController.getCurrentValue() == SheetValue.Hidden) {
                    this.onHidden.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
