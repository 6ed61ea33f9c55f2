package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The close mark of a tab card in the tab grid: asks onClose to close the tab at window index
 * index of tabs.
 */
public final class TabCloseAction implements Function0 {
    public final TabList tabs;
    public final int index;
    public final Function1 onClose;

    public TabCloseAction(TabList tabs, int index, Function1 onClose) {
        this.tabs = tabs;
        this.index = index;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke() {
        this.onClose.invoke(Integer.valueOf(this.index));
        return kotlin.Unit.INSTANCE;
    }
}
