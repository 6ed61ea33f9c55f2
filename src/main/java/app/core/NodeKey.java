package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A one-argument callback that runs a no-argument action and ignores its argument. The built-in
 * page host builds it (kind 3) from the page reload action, so that the settings page's extension
 * card reloads the current page when the translate extension is removed, whatever extension id it
 * reports.
 */
public final class NodeKey implements Function1 {
    public final Function0 action;
    public final int kind;

    public NodeKey(Function0 action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        this.action.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
