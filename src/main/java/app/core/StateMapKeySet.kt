/*
 * Exposes a StateMap's keys as a mutable set. Lookups and removals go straight to the map, and
 * adding throws. retainAll rebuilds the map without the unwanted keys and commits it through the
 * snapshot records, retrying whenever the commit fails.
 */
package app.core

class StateMapKeySet(map: StateMap) : StateMapSetBase(map) {
    /**
     * A key cannot be added without a value, so both add methods throw.
     */
    override fun add(element: SelectionUsage): Boolean = throw HashUtils.unsupportedOperation()

    override fun addAll(elements: Collection<SelectionUsage>): Boolean = throw HashUtils.unsupportedOperation()

    override fun contains(element: SelectionUsage): Boolean = map.containsKey(element)

    override fun containsAll(elements: Collection<SelectionUsage>): Boolean = elements.all { map.containsKey(it) }

    override fun remove(element: SelectionUsage): Boolean = map.remove(element) != null

    override fun removeAll(elements: Collection<SelectionUsage>): Boolean {
        var modified = false
        for (element in elements) {
            // The non-short-circuit or makes sure every element is removed, even after modified
            // becomes true.
            modified = modified or (map.remove(element) != null)
        }
        return modified
    }

    override fun retainAll(set: Collection<SelectionUsage>): Boolean {
        // The argument is converted to a set once, before any retry.
        val set = ListsKt.toSet(
            set,
        )
        val map = this.map
        var changed = false

        while (true) {
            val map2: FrozenMap
            val modification: Int
            // The map and its modification count are read together under the lock, so
            // attemptUpdate can check them against the state at commit time.
            synchronized(SnapshotLocks.sync) {
                val stateRecord = map.firstStateRecord as StateMap.Record
                val currentRecord = SnapshotRecords.current(stateRecord)
                map2 = currentRecord.map
                modification = currentRecord.modification
            }
            val builder = map2.builder()
            for (entry in map.entries) {
                if (!set.contains(entry.key)) {
                    builder.remove(entry.key)
                    changed = true
                }
            }
            val newMap = builder.build()
            // If no entry was removed, the built map equals map2, and the method returns without
            // writing.
            if (newMap == map2) {
                return changed
            }
            val firstRecord = map.firstStateRecord as StateMap.Record
            val success: Boolean
            val current: SnapshotContext
            synchronized(SnapshotRecords.lock) {
                current = SnapshotContext.current
                // The update is attempted against the modification count read above; on failure,
                // the loop reads the current record again and rebuilds.
                success =
                    map.attemptUpdate(
                        SnapshotRecords.writableRecord(
                            firstRecord,
                            map,
                            current,
                        ),
                        modification,
                        newMap,
                    )
            }
            // Writers are notified after the lock is released, whether or not the update
            // succeeded.
            SnapshotRecords.notifyWrite(current, map)
            if (success) {
                return changed
            }
        }
    }

    /**
     * Iterates the entries of the map held by the readable record, wrapped together with the state
     * map in a StateMapIterator.
     */
    override fun iterator(): MutableIterator<SelectionUsage> {
        val iterator = map.readable.map.entries.iterator()
        return StateMapIterator(map, iterator)
    }
}
