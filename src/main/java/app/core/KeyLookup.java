package app.core;

import kotlin.jvm.functions.Function2;

/**
 * Item key of the tab grid (kind 4): the grid's items are pairs of a window index and the tab's
 * IndexedState, and a tab is keyed by its id, so a tab keeps its grid slot while others come and
 * go. kind 4 is the only kind.
 */
public final class KeyLookup implements Function2 {
    public final int kind;

    public KeyLookup(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object index, Object item) {
        return Integer.valueOf(((IndexedState) ((ObjectPair) item).second).index);
    }
}
