package app.core;
import kotlin.collections.EmptyIterator;

import java.util.Iterator;

public final class EmptyIndexedIterable implements ItemSequence, DroppableSequence {
    public static final EmptyIndexedIterable EMPTY = new EmptyIndexedIterable();

    /**
     * Dropping any count from an empty sequence is still empty, so the shared instance is
     * returned.
     */
    @Override
    public final ItemSequence drop(int count) {
        return EMPTY;
    }

    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
