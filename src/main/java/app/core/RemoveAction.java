package app.core;

import kotlin.jvm.functions.Function1;

/**
 * The long-press action of an offline snapshot row on the downloads page: hands the row's entry to
 * the page's callback, which removes that snapshot.
 */
public final class RemoveAction implements kotlin.jvm.functions.Function0 {
    public final Function1 onRemove;
    public final Object entry;

    public RemoveAction(Function1 onRemove, Object entry) {
        this.onRemove = onRemove;
        this.entry = entry;
    }

    @Override
    public final Object invoke() {
        this.onRemove.invoke(this.entry);
        return Unit.INSTANCE;
    }
}
