@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MenuItemColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Parts of material3's dropdown menu item (DropdownMenuItemContent) that Java can't reach in their
 * Kotlin form: the colour getters of MenuItemColors have mangled names, and the text slot is a
 * lambda inside the library's row.
 */
object MenuItemParts {
    /** The item's text colour while enabled, as a packed colour. */
    @JvmStatic
    fun textColor(colors: MenuItemColors): Long = colors.textColor.value.toLong()

    /** The item's text colour while disabled, as a packed colour. */
    @JvmStatic
    fun disabledTextColor(colors: MenuItemColors): Long = colors.disabledTextColor.value.toLong()

    /**
     * The text slot of an item with neither a leading nor a trailing icon: [text] in a box that
     * takes the row's remaining width. The library pads a side of the box only next to an icon,
     * so both paddings here are zero.
     */
    @JvmStatic
    @Composable
    fun textSlot(text: @Composable () -> Unit) {
        val weighted = with(RowScopeInstance) { Modifier.weight(1f) }
        Box(weighted.padding(start = 0.dp, end = 0.dp)) {
            text()
        }
    }
}
