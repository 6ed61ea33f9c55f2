package app.core

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.Ref

/**
 * Reorders the tab groups on the workspaces page (kind 4): after a long press on the card of
 * [workspace], the drag goes to SwipeDragHandler, which moves the group one place down for each
 * card height dragged down and one place up for each card height dragged up.
 */
class WorkspaceDragHandler(
    private val workspace: Workspace,
    private val kind: Int,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        val dragged = Ref.FloatRef()
        val onDrag = SwipeDragHandler(dragged, size.height.toFloat(), workspace, 3)
        detectDragGesturesAfterLongPress(
            onDragStart = { dragged.element = 0f },
            onDrag = { change, amount -> onDrag.invoke(change, amount) },
        )
    }
}
