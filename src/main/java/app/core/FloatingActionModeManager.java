/*
 * Connects text context menu requests to an anchor View. showTextContextMenu builds a
 * SelectionCollector over the provider and runs it inside a MutatorMutex, so a newer request at
 * the same or higher priority cancels one still running. Three ActionModeCallback instances, told
 * apart by the numbers 0 to 2, share this manager; the first drives a SnapshotStateObserver.
 */
package app.core;

import android.view.ActionMode;
import android.view.View;

import androidx.compose.foundation.MutatePriority;
import androidx.compose.foundation.MutatorMutex;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProvider;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScopeKt;

public final class FloatingActionModeManager implements TextContextMenuProvider, ChannelSource {
    public final View anchorView;
    public final Function1 textToolbar;
    public final Function0 selectionHandler;
    public final MutatorMutex dispatcher;
    public final SnapshotStateObserver showSelectionMenu;
    public final ActionModeCallback showMenuAction;
    public final ActionModeCallback hideMenuAction;
    /**
     * The action mode, hide task and callback start null because the constructor leaves them
     * unset.
     */
    public ActionMode actionMode;
    public Runnable hideRunnable;
    public ToolbarActionModeCallback actionModeCallback;

    public FloatingActionModeManager(View anchorView, Function1 textToolbar, Function0 selectionHandler) {
        this.anchorView = anchorView;
        this.textToolbar = textToolbar;
        this.selectionHandler = selectionHandler;
        this.dispatcher = new MutatorMutex();
        this.showSelectionMenu = new SnapshotStateObserver(new ActionModeCallback(this, 0));
        this.showMenuAction = new ActionModeCallback(this, 1);
        this.hideMenuAction = new ActionModeCallback(this, 2);
    }

    @Override
    public final Object showTextContextMenu(TextContextMenuDataProvider events, Continuation continuation) {
        SelectionCollector collector = new SelectionCollector(this, events, null);
        // Collection runs under the mutex with default priority.
        Object object = this.dispatcher.mutate(MutatePriority.Default, collector, continuation);
        // Passes the suspension marker through so the caller suspends; when collection finishes
        // without suspending, Unit is returned.
        return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
    }
}
