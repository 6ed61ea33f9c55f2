package app.core;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.MapEntry;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNodeBaseIterator;
import java.util.Map;

/**
 * One level of CompositeEntryIterator's path through the trie of a persistent hash map builder, as
 * the persistent collections' own mutable entries iterator is for theirs: next() steps over the
 * current key and value of the node's buffer and returns them as an entry whose setValue also writes
 * the new value into the builder through the parent iterator.
 */
public final class MutableEntrySlot extends TrieNodeBaseIterator {
    private final CompositeEntryIterator parentIterator;

    public MutableEntrySlot(CompositeEntryIterator parentIterator) {
        this.parentIterator = parentIterator;
    }

    /** The entry at the current key; there must be one (checked when JVM assertions are on). */
    @Override
    public final Map.Entry next() {
        DebugChecks.assertTrue(hasNextKey());
        setIndex(getIndex() + 2);
        Object[] buffer = getBuffer();
        return new Entry(this.parentIterator, buffer[getIndex() - 2], buffer[getIndex() - 1]);
    }

    /**
     * A map entry of the builder being iterated: setValue returns the old value, keeps the new one
     * and writes it into the builder under the same key.
     */
    public static final class Entry extends MapEntry {
        private final CompositeEntryIterator parentIterator;
        private Object value;

        public Entry(CompositeEntryIterator parentIterator, Object key, Object value) {
            super(key, value);
            this.parentIterator = parentIterator;
            this.value = value;
        }

        @Override
        public final Object getValue() {
            return this.value;
        }

        @Override
        public final Object setValue(Object newValue) {
            Object result = this.value;
            this.value = newValue;
            this.parentIterator.setValue(getKey(), newValue);
            return result;
        }
    }
}
