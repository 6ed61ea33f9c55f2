package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The 管理标签组 button of the browser screen's 加入标签组 sheet (kind 4): the sheet state is set to
 * false, which closes the sheet, and the workspaces page (DrawerPage.Spaces) is handed to the
 * screen's page-opening callback.
 */
public final class CallbackAction implements Function0 {
    public final Function1 openPage;
    public final MutableState sheetState;
    public final int kind;

    public CallbackAction(Function1 openPage, MutableState sheetState, int kind) {
        this.openPage = openPage;
        this.sheetState = sheetState;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.sheetState.setValue(Boolean.FALSE);
        this.openPage.invoke(DrawerPage.INSTANCE.getSpaces());
        return Unit.INSTANCE;
    }
}
