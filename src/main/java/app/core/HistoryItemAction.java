package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The tap on one row of the history page: it opens the row's address by handing the entry's URL
 * to the page's open callback.
 */
public final class HistoryItemAction implements Function0 {
    public final Function1 onOpen;
    public final HistoryEntry entry;

    public HistoryItemAction(Function1 onOpen, HistoryEntry entry) {
        this.onOpen = onOpen;
        this.entry = entry;
    }

    @Override
    public final Object invoke() {
        this.onOpen.invoke(this.entry.url);
        return kotlin.Unit.INSTANCE;
    }
}
