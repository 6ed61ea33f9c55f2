package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

/**
 * A page card of one of the browser screen's bottom sheets. Kind 1 is the 个人 sheet: the pages
 * open over the tab are closed, the chosen built-in page (a BackEntry) is opened in their place,
 * and the sheet is closed by writing false into its visibility state.
 */
public final class CardActionHandler implements Function1 {
    public final TabState tabs;
    public final MutableState sheetState;
    public final int kind;

    public CardActionHandler(TabState tabs, MutableState sheetState, int kind) {
        this.tabs = tabs;
        this.sheetState = sheetState;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object page) {
        this.tabs.clear();
        this.tabs.open((BackEntry) page);
        this.sheetState.setValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
