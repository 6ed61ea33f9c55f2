package app.core

import kotlin.Unit
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember

/** A pick from a list of choices: the entry last picked, whose label a picker shows. */
class ItemSelection : Selection {
    /** The entry last picked; a picker shows its label. */
    @JvmField
    var item = ItemState()
}

/** The grid key of one video in the grouped grid: its text form, which names it. */
fun groupItemKey(item: Any?): Any = item.toString()

/**
 * The row over the grouped grid (ContentLambda2 kind 4): the number of groups and one toggle that
 * collapses every group (an explicit false in [expand]) or, when some group is collapsed, expands
 * them all.
 */
@Composable
fun LazyGridItemScope.GroupActionsRow(groups: List<Pair<String, List<Any?>>>, expand: MutableMap<String, Boolean>) {
    val rows = remember(groups) { groups.map { ObjectPair(it.first, it.second) } }
    ContentLambda2(4, rows, expand).invoke(this, currentComposer, 0)
}

/**
 * One group's header (ComposeContent2 mode 0): its [title] and the number of videos in [items];
 * a tap flips the group between expanded and collapsed by writing the opposite of [expanded] under
 * [originUrl].
 */
@Composable
fun LazyGridItemScope.GroupHeader(
    originUrl: String,
    expanded: Boolean,
    expand: MutableMap<String, Boolean>,
    title: String,
    items: List<Any?>,
) {
    val setExpanded: (Any?, Any?) -> Unit = { group, open -> expand[group as String] = open as Boolean }
    ComposeContent2(originUrl, expanded, setExpanded, title, items).invoke(this, currentComposer, 0)
}

/**
 * One video of the local videos grid (SettingsToggleHandler kind 4, whose fourth value is the
 * page's layout): the video's card in the [view] layout. A tap goes to [onOpen] with the video
 * (GridTabContent), which plays it; this is the item body LazyTabItemContent kind 2 draws.
 */
@Composable
fun GroupItem(
    item: Any?,
    view: TabGridState,
    onAction: (Any?, Any?) -> Unit,
    onOpen: (Any?) -> Unit,
) {
    val video = item as LocalVideoItem
    val onClick = androidx.compose.runtime.remember(onAction, video, onOpen) { GridTabContent(onAction, video, onOpen) }
    localVideoCard(video, view) { onClick.invoke() }
}
