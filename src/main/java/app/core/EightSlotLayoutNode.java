/*
 * Iterator over a persistent hash map trie, starting from the given root node. It hands the base
 * iterator an array of eight ArrayIterator instances, which the base class walks as its path down
 * through the trie's levels.
 */
package app.core;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBaseIterator;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNode;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNodeBaseIterator;

public final class EightSlotLayoutNode extends PersistentHashMapBaseIterator {
    public static final int $stable = 8;

    public EightSlotLayoutNode(TrieNode subcomposeState) {
        super(
                subcomposeState,
                new TrieNodeBaseIterator[] {
                    new ArrayIterator(),
                    new ArrayIterator(),
                    new ArrayIterator(),
                    new ArrayIterator(),
                    new ArrayIterator(),
                    new ArrayIterator(),
                    new ArrayIterator(),
                    new ArrayIterator()
                });
    }
}
