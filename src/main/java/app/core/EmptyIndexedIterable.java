package app.core;
import kotlin.collections.EmptyIterator;

import java.util.Iterator;
import kotlin.sequences.DropTakeSequence;
import kotlin.sequences.Sequence;

public final class EmptyIndexedIterable implements Sequence, DropTakeSequence {
    public static final EmptyIndexedIterable EMPTY = new EmptyIndexedIterable();

    /**
     * Dropping any count from an empty sequence is still empty, so the shared instance is
     * returned.
     */
    @Override
    public final Sequence drop(int count) {
        return EMPTY;
    }

    /**
     * Taking any count from an empty sequence is still empty, so the shared instance is returned.
     */
    @Override
    public final Sequence take(int count) {
        return EMPTY;
    }

    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
