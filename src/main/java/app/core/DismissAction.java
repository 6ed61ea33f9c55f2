package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

/**
 * The 取消 row of the download sheet (kind 1): it closes the sheet by clearing the state that holds
 * the record the sheet is open for.
 */
public final class DismissAction implements Function0 {
    public final MutableState sheetState;
    public final int kind;

    public DismissAction(MutableState sheetState, int kind) {
        this.sheetState = sheetState;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.sheetState.setValue(null);
        return Unit.INSTANCE;
    }
}
