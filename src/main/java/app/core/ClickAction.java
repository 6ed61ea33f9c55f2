package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

/**
 * A choice made in one of the browser screen's bottom sheets. Kind 1 is the tab card of the 窗口
 * sheet: it closes the sheet by writing false into the sheet's visibility state, then hands the
 * chosen value (the tab's window index) to action, which selects that tab.
 */
public final class ClickAction implements Function1 {
    public final Function1 action;
    public final MutableState sheetState;
    public final int kind;

    public ClickAction(Function1 action, MutableState sheetState, int kind) {
        this.action = action;
        this.sheetState = sheetState;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        this.sheetState.setValue(Boolean.FALSE);
        this.action.invoke(value);
        return kotlin.Unit.INSTANCE;
    }
}
