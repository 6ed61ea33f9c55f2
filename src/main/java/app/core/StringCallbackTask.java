package app.core;

import app.core.AG0;
import app.core.SF;
import app.core.TF;

public final class StringCallbackTask implements SF {
    public final int source;
    public final TF target;
    public final DockItem onClick;

    public StringCallbackTask(TF callback, DockItem item, int source) {
        this.source = source;
        this.target = callback;
        this.onClick = item;
    }

    @Override
    public final Object invoke() {
        // Both branches pass the item's name to the callback, so source does not change the
        // outcome; the result is always AG0.a.
        switch (this.source) {
            case 0: {
                String name = this.onClick.name;
                this.target.invoke(name);
                return AG0.a;
            }
            default: {
                String name = this.onClick.name;
                this.target.invoke(name);
                return AG0.a;
            }
        }
    }
}
