@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.core

import androidx.collection.MapEntry
import androidx.collection.ScatterMap

/**
 * Yields every full slot of map; the final control word is never scanned.
 */
internal class MapEntryEmitter<K, V>(private val map: ScatterMap<K, V>) {

    suspend fun SequenceScope<Map.Entry<K, V>>.emitEntries() {
        val ctrl = map.metadata
        val numGroups = ctrl.size

        // With fewer than two control words there is nothing to emit.
        val lastGroup = numGroups - 2
        if (lastGroup < 0) return

        for (g in 0..lastGroup) {
            var ctrlWord = ctrl[g]
            // Skip groups in which every slot is empty or deleted
            if ((ctrlWord.inv() shl 7) and ctrlWord and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                // The last group is scanned for one slot fewer
                val slotCount = 8 - ((g - lastGroup).inv() ushr 31)
                for (bitIdx in 0 until slotCount) {
                    val byteVal = ctrlWord and 0xFF
                    // A clear top bit marks a full slot; for example, group 3 at bit 5 maps to
                    // slot 29.
                    if (byteVal < 128) {
                        val slotIdx = g * 8 + bitIdx
                        yield(MapEntry(
                            map.keys[slotIdx] as K,
                            map.values[slotIdx] as V
                        ))
                    }
                    ctrlWord = ctrlWord shr 8
                }
                // Only the last group scans 7 slots, so the loop ends there.
                if (slotCount != 8) return
            }
        }
    }
}
