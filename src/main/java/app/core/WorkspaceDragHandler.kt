package app.core

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.lannoro.ui.LocalStore
import kotlin.math.abs

/**
 * Reorders the tab groups on the workspaces page (kind 4): after a long press on the card of
 * [workspace], dragging it up or down by one card height moves the group one place up or down
 * in the stored order; a longer drag moves it further, one place per card height.
 */
class WorkspaceDragHandler(
    private val workspace: Workspace,
    private val kind: Int,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        var dragged = 0f
        detectDragGesturesAfterLongPress(
            onDragStart = { dragged = 0f },
            onDrag = { change, amount ->
                change.consume()
                dragged += amount.y
                val cardHeight = size.height
                if (cardHeight > 0 && abs(dragged) >= cardHeight) {
                    val steps = (dragged / cardHeight).toInt()
                    val groups = LocalStore.data.workspaces
                    val from = groups.indexOfFirst { (it as Workspace).id == workspace.id }
                    if (from >= 0) {
                        LocalStore.moveWorkspace(from, (from + steps).coerceIn(0, groups.size - 1))
                    }
                    dragged -= steps * cardHeight
                }
            }
        )
    }
}
