package app.core

import kotlin.Unit
import android.os.Looper
import android.view.ActionMode
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The body [FloatingActionModeManager.showTextContextMenu] runs under its mutex: it opens a menu
 * session, starts the floating action mode for [dataProvider] (on the anchor view's thread) and
 * waits until the session is closed. However it ends, the observed reads are cleared, the action
 * mode is finished and a start still pending is dropped.
 */
class SelectionCollector(
    @JvmField val manager: FloatingActionModeManager,
    @JvmField val dataProvider: TextContextMenuDataProvider,
    completion: Continuation<*>?,
) : (Continuation<Unit>) -> Any? {

    override fun invoke(continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { show() }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }

    private suspend fun show() {
        val session = ChannelHolder(manager)
        val callback = manager.textToolbar.invoke(ToolbarActionModeCallback(manager, session, dataProvider))
            as ToolbarActionModeCallback
        manager.actionModeCallback = callback
        val view = manager.anchorView
        try {
            if (view.handler?.looper != Looper.myLooper()) {
                val start = Runnable { manager.actionMode = view.startActionMode(callback, ActionMode.TYPE_FLOATING) }
                manager.hideRunnable = start
                view.post(start)
            } else {
                manager.actionMode = view.startActionMode(callback, ActionMode.TYPE_FLOATING)
            }
            // The toolbar's callback closes the session when the action mode is destroyed.
            session.channel.receive()
        } finally {
            manager.showSelectionMenu.clear()
            manager.actionMode?.finish()
            manager.hideRunnable?.let { view.removeCallbacks(it) }
            manager.actionMode = null
            manager.hideRunnable = null
        }
    }
}
