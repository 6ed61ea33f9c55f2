@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import android.content.Context
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSeparator
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuTextClassificationItem
import androidx.compose.material3.Icon
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap

/**
 * Fills the default text context menu dropdown from the menu data (ActionHandler2 case 5). The
 * dropdown's [ContextMenuScope] and the text classification entry are internal to foundation, so
 * this file reaches them with the internal-access suppression; rows are added through the scope's
 * own item and separator calls.
 */
object TextContextMenuDropdownBridge {
    /**
     * Adds one dropdown row per component of [data], in order, to [menu] (the dropdown's ContextMenuScope). A plain item shows its label and,
     * when it has one, its leading icon tinted with the row colour; clicking it runs the item's
     * action with [session]. Text classification entries are added only on API 28 and above and
     * only when [context] is available; otherwise they are silently left out. A separator adds a
     * separator line.
     */
    @JvmStatic
    fun fillMenu(menu: Any, data: TextContextMenuData, context: Context?, session: TextContextMenuSession) {
        val scope = menu as ContextMenuScope
        for (component in data.components) {
            when (component) {
                is TextContextMenuItem -> scope.item(
                    label = { component.label },
                    leadingIcon = if (component.leadingIcon == 0) null else { color ->
                        Icon(painterResource(component.leadingIcon), null, Modifier.size(24.dp), tint = color)
                    },
                    onClick = { component.onClick(session) },
                )
                is TextContextMenuTextClassificationItem ->
                    if (Build.VERSION.SDK_INT >= 28 && context != null) classificationItem(scope, context, component)
                is TextContextMenuSeparator -> scope.separator()
                else -> Unit
            }
        }
    }

    /**
     * A negative index means the classification's own label and icon, and a click starts its
     * intent. Otherwise the index selects one of its RemoteActions (it must be within its actions):
     * the row shows the action's title, its icon only for the first action or when the action asks
     * for it, and a click sends the action's pending intent.
     */
    private fun classificationItem(scope: ContextMenuScope, context: Context, item: TextContextMenuTextClassificationItem) {
        val classification = item.textClassification
        val index = item.index
        if (index < 0) {
            val icon = classification.icon
            scope.item(
                label = { classification.label?.toString().orEmpty() },
                leadingIcon = if (icon == null) null else { _ ->
                    Image(icon.toBitmap().asImageBitmap(), null, Modifier.size(24.dp))
                },
                onClick = { classification.intent?.let { context.startActivity(it) } },
            )
        } else {
            val action = classification.actions[index]
            scope.item(
                label = { action.title.toString() },
                leadingIcon = if (index != 0 && !action.shouldShowIcon()) null else { _ ->
                    action.icon.loadDrawable(context)?.let { drawable ->
                        Image(drawable.toBitmap().asImageBitmap(), null, Modifier.size(24.dp))
                    }
                },
                onClick = { action.actionIntent.send() },
            )
        }
    }
}
