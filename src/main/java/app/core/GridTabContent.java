package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The tap on a video card of the local videos grid: it hands the card's video to onOpen.
 */
public final class GridTabContent implements Function0 {
    public final Function2 onSelect;
    public final LocalVideoItem item;
    public final Function1 onOpen;

    public GridTabContent(Function2 onSelect, LocalVideoItem item, Function1 onOpen) {
        this.onSelect = onSelect;
        this.item = item;
        this.onOpen = onOpen;
    }

    @Override
    public final Object invoke() {
        this.onOpen.invoke(this.item);
        return kotlin.Unit.INSTANCE;
    }
}
