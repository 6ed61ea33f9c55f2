package app.core;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A row or button action; kind selects the body. Kind 9 is the action the operation log page
 * remembers for each of its rows (ComposeLambda4 kind 3): with nothing captured it has no entry to
 * act on, and it does nothing. Kind 3 is the 去下载页 button of the dialog a finished download
 * shows when its file cannot be found (BrowserContentLambda): it opens the downloads page through
 * openPage and closes the dialog (the shown state becomes null).
 */
public final class ActionLambda implements Function0 {
    public final int kind;
    public final Function1 openPage;
    public final MutableState shownState;

    public ActionLambda(int kind) {
        this.kind = kind;
        this.openPage = null;
        this.shownState = null;
    }

    public ActionLambda(Function1 openPage, MutableState shownState, int kind) {
        this.kind = kind;
        this.openPage = openPage;
        this.shownState = shownState;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 3) {
            this.openPage.invoke(DownloadsPage.INSTANCE);
            this.shownState.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
