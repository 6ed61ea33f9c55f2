/*
 * Holds dock state shared across the app: a nullable application context, a Compose state seeded
 * with the registry's visible ids, and a normalizer that fits any id list to the registry's size.
 */
package app.core

import android.content.Context
import androidx.compose.runtime.mutableStateOf

object RecentItemsHolder {
    @JvmField
    var appContext: Context? = null

    @JvmField
    val itemsState = mutableStateOf(DockRegistry.visibleIds)

    // Keeps known ids once each, keeps empty entries as blanks, and pads with "" up to the registry size.
    @JvmStatic
    fun uniqueLimited(list: List<String>): ArrayList<String> {
        val seen = HashSet<String>()
        val limited = ArrayList<String>(DockRegistry.visibleIds.size)
        // With visible ids [a, b, c], the input [a, "", a, x, b, c] yields [a, "", b]: the
        // repeated a and the unknown x are dropped, and c arrives after the size limit is reached.
        for (item in list) {
            if (limited.size < DockRegistry.visibleIds.size) {
                if (item.isEmpty()) {
                    limited.add("")
                    continue
                }
                if (item in DockRegistry.visibleIds && seen.add(item)) {
                    limited.add(item)
                }
            }
        }
        while (limited.size < DockRegistry.visibleIds.size) {
            limited.add("")
        }
        return limited
    }
}
