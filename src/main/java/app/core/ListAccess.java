package app.core;

import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * Content-type function of a lazy grid built from a list with no content types (kind 0): it reads
 * the item at the index, which fails for an index outside the list, and returns null, so every
 * item shares one content type.
 */
public final class ListAccess implements Function1 {
    public final List items;
    public final int kind;

    public ListAccess(List items, int kind) {
        this.items = items;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object index) {
        this.items.get(((Number) index).intValue());
        return null;
    }
}
