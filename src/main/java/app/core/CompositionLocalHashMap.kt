/*
 * Stores composition-local values in an immutable hash trie keyed by CompositionLocal, with each
 * value wrapped in a ValueHolder. Updates never change an existing map: putValue returns a new map
 * that shares the trie, or the same instance when nothing changed. Builder batches edits and
 * freezes them through build. Typed reads go through PersistentReads.read and
 * PersistentMapHelpers.currentValue, with this map as their source.
 */
package app.core

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.ValueHolder
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNode

class CompositionLocalHashMap(
    node: TrieNode<CompositionLocal<Any?>, ValueHolder<Any?>>,
    size: Int
) : PersistentMapBase<CompositionLocal<Any?>, ValueHolder<Any?>>(
    node,
    size
), MutableValueMap {

    override val entries
        get() = super.entries

    override fun containsKey(key: CompositionLocal<Any?>): Boolean {
        return super.containsKey(key)
    }

    override fun containsValue(value: ValueHolder<Any?>): Boolean {
        return super.containsValue(value)
    }

    override fun getOrDefault(key: CompositionLocal<Any?>, defaultValue: ValueHolder<Any?>): ValueHolder<Any?> {
        return super.getOrDefault(key, defaultValue)
    }

    /**
     * Hashes the key and starts at trie shift 0. The new size adds the result's sizeDelta, which
     * is 1 for a new key and 0 when an existing key gets a new holder.
     */
    override fun putValue(key: CompositionLocal<Any?>, value: ValueHolder<Any?>): MutableValueMap {
        // put returns null when the node is left unchanged
        val result = node.put(key.hashCode(), key, value, 0)
        return if (result == null) {
            this
        } else {
            CompositionLocalHashMap(result.node, size + result.sizeDelta)
        }
    }

    override fun <T> get(key: CompositionLocal<T>): T {
        return PersistentReads.read(this, key)
    }

    override fun builder(): Builder {
        return Builder(this)
    }

    override fun getCurrentValue(key: CompositionLocal<Any?>): Any? {
        return PersistentMapHelpers.currentValue(this, key)
    }

    /**
     * Shared starting map: an empty trie with size 0. The cast is unchecked because TrieNode.EMPTY
     * is not typed to these keys and values.
     */
    companion object {
        @Suppress("UNCHECKED_CAST")
        val Empty: CompositionLocalHashMap = CompositionLocalHashMap(
            TrieNode.EMPTY as TrieNode<CompositionLocal<Any?>, ValueHolder<Any?>>,
            0
        )
    }

    class Builder(
        map: CompositionLocalHashMap
    ) : PersistentMapBuilderBase<CompositionLocal<Any?>, ValueHolder<Any?>>(map), PersistentMapBuilder {

        /**
         * Holds the map last returned by build, or the starting map. build compares that map's
         * node to the builder's current node to tell whether any edit happened.
         */
        internal var map: CompositionLocalHashMap = map

        override fun build(): CompositionLocalHashMap {
            val newMap: CompositionLocalHashMap
            // Reuse the last built map while the node has not been edited
            if (node === this.map.node) {
                newMap = this.map
            } else {
                // A fresh ownership token makes later edits copy nodes instead of mutating nodes
                // that the returned map now shares.
                ownership = MutabilityOwnership()
                newMap = CompositionLocalHashMap(
                    node,
                    size
                )
            }
            this.map = newMap
            return newMap
        }

        override fun containsKey(key: CompositionLocal<Any?>): Boolean {
            return super.containsKey(key)
        }

        override fun containsValue(value: ValueHolder<Any?>): Boolean {
            return super.containsValue(value)
        }

        override fun getOrDefault(key: CompositionLocal<Any?>, defaultValue: ValueHolder<Any?>): ValueHolder<Any?> {
            return super.getOrDefault(key, defaultValue)
        }

        override fun get(key: CompositionLocal<Any?>): ValueHolder<Any?>? {
            return super.get(key)
        }

        override fun remove(key: CompositionLocal<Any?>): ValueHolder<Any?>? {
            return super.remove(key)
        }
    }
}
