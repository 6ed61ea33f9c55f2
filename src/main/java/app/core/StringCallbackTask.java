package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringCallbackTask implements Function0 {
    public final int source;
    public final Function1 target;
    public final DockItem onClick;

    public StringCallbackTask(Function1 callback, DockItem item, int source) {
        this.source = source;
        this.target = callback;
        this.onClick = item;
    }

    @Override
    public final Object invoke() {
        // Both branches pass the item's name to the callback, so source does not change the
        // outcome; the result is always Unit.INSTANCE.
        switch (this.source) {
            case 0: {
                String name = this.onClick.id;
                this.target.invoke(name);
                return Unit.INSTANCE;
            }
            default: {
                String name = this.onClick.id;
                this.target.invoke(name);
                return Unit.INSTANCE;
            }
        }
    }
}
