package app.core

import kotlin.Unit
import android.graphics.Rect
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Action-mode callback of the floating text toolbar that [FloatingActionModeManager] shows. The
 * menu lists the items of [dataProvider]'s data in order; clicking one runs its onClick with
 * [session]. Reads of the data and of the content bounds are observed, so a change invalidates the
 * menu or the toolbar position. Destroying the action mode closes [session].
 */
@Suppress("UNCHECKED_CAST")
class ToolbarActionModeCallback(
    @JvmField val manager: FloatingActionModeManager,
    @JvmField val session: ChannelHolder,
    @JvmField val dataProvider: TextContextMenuDataProvider,
) : ActionMode.Callback2() {
    private var data: TextContextMenuData? = null

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        return onPrepareActionMode(mode, menu)
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        var current: TextContextMenuData? = null
        manager.showSelectionMenu.observeReads(dataProvider, manager.showMenuAction as (TextContextMenuDataProvider) -> Unit) {
            current = dataProvider.data()
        }
        val newData = current ?: return false
        data = newData
        menu.clear()
        // Item ids are their positions in the component list, so a click finds its item again.
        newData.components.forEachIndexed { index, component ->
            if (component is TextContextMenuItem) {
                menu.add(Menu.NONE, index, index, component.label)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
            }
        }
        return true
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        val component = data?.components?.getOrNull(item.itemId) as? TextContextMenuItem ?: return false
        component.onClick(session)
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        session.close()
    }

    override fun onGetContentRect(mode: ActionMode, view: View, outRect: Rect) {
        var bounds: androidx.compose.ui.geometry.Rect? = null
        manager.showSelectionMenu.observeReads(dataProvider, manager.hideMenuAction as (TextContextMenuDataProvider) -> Unit) {
            bounds = dataProvider.contentBounds(manager.selectionHandler.invoke() as LayoutCoordinates)
        }
        val b = bounds ?: return
        outRect.set(b.left.toInt(), b.top.toInt(), b.right.toInt(), b.bottom.toInt())
    }
}
