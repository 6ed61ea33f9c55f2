/*
 * Returns every second entry of a flat buffer. next() checks that a key remains, moves the index
 * forward by two, and returns the entry at the old index.
 */
package app.core;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNodeBaseIterator;

public final class ArrayIterator extends TrieNodeBaseIterator {
    public static final int $stable = 8;

    @Override
    public Object next() {
        DebugChecks.assertTrue(hasNextKey());
        setIndex(getIndex() + 2);
        return getBuffer()[getIndex() - 2];
    }
}
