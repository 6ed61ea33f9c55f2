package app.core

import kotlin.Unit
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The videos picked in the grouped video grid, by [groupItemKey]. The grid hands it to every
 * [GroupItem] and to the item action.
 */
class ItemSelection : Selection {
    /** Keys of the picked items, observed by the grid. */
    val keys = mutableStateListOf<Any>()

    /** The entry last picked; a picker shows its label. */
    @JvmField
    var item = ItemState()
}

/** The grid key of one video in the grouped grid: its text form, which names it. */
fun groupItemKey(item: Any?): Any = item.toString()

/**
 * The row over the grouped grid: the number of groups and one toggle that collapses every group
 * (an explicit false in [expand]) or, when some group is collapsed, expands them all. A group
 * counts as expanded unless [expand] holds false for its origin.
 */
@Composable
fun GroupActionsRow(groups: List<Pair<String, List<Any?>>>, expand: MutableMap<String, Boolean>) {
    val allExpanded = groups.none { expand[it.first.substringBefore('\u0000')] == false }
    Row(Modifier.fillMaxWidth()) {
        Text("${groups.size} 组", Modifier.weight(1f))
        Text(
            if (allExpanded) "全部收起" else "全部展开",
            Modifier
                .clickable {
                    groups.forEach { expand[it.first.substringBefore('\u0000')] = !allExpanded }
                }
                .padding(horizontal = 8.dp, vertical = 10.dp),
        )
    }
}

/**
 * One group's header: its [title] and the number of videos in [items]; a tap flips the group
 * between expanded and collapsed by writing the opposite of [expanded] under [originUrl].
 */
@Composable
fun GroupHeader(
    originUrl: String,
    expanded: Boolean,
    expand: MutableMap<String, Boolean>,
    title: String,
    items: List<Any?>,
) {
    Text(
        "$title（${items.size}）",
        Modifier
            .fillMaxWidth()
            .clickable { expand[originUrl] = !expanded }
            .padding(vertical = 10.dp),
    )
}

/**
 * One video of the grouped grid, marked when [selection] holds it. A tap opens it through
 * [onOpen] while nothing is picked; while a selection is in progress the tap goes to [onAction]
 * with the item and the selection.
 */
@Composable
fun GroupItem(
    item: Any?,
    selection: ItemSelection,
    onAction: (Any?, Any?) -> Unit,
    onOpen: (Any?) -> Unit,
) {
    val picked = groupItemKey(item) in selection.keys
    Text(
        (if (picked) "✓ " else "") + item.toString(),
        Modifier
            .fillMaxWidth()
            .clickable { if (selection.keys.isEmpty()) onOpen(item) else onAction(item, selection) }
            .padding(8.dp),
    )
}
