package app.core;

import android.view.ActionMode;
import android.view.View;

import androidx.compose.foundation.MutatePriority;
import androidx.compose.foundation.MutatorMutex;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Drives an ActionMode for anchorView. actionMode, hideRunnable and actionModeCallback are the
 * only fields that change after construction.
 */
public final class FloatingActionModeManager implements SelectionHost {
    public final View anchorView;
    public final Function1 textToolbar;
    public final Function0 selectionHandler;
    public final MutatorMutex dispatcher;
    public final DelayedShowMenu showSelectionMenu;
    public final ActionModeCallback showMenuAction;
    public final ActionModeCallback hideMenuAction;
    public ActionMode actionMode;
    public Runnable hideRunnable;
    public ToolbarActionModeCallback actionModeCallback;

    public FloatingActionModeManager(View anchorView, Function1 textToolbar, Function0 selectionHandler) {
        this.anchorView = anchorView;
        this.textToolbar = textToolbar;
        this.selectionHandler = selectionHandler;
        // MutatorMutex cancels a running mutation when a new one of equal or higher priority
        // starts, so at most one collector is active.
        this.dispatcher = new MutatorMutex();
        // Callback 0 is wrapped in DelayedShowMenu, while callbacks 1 and 2 are stored unwrapped.
        this.showSelectionMenu = new DelayedShowMenu(new ActionModeCallback(this, 0));
        this.showMenuAction = new ActionModeCallback(this, 1);
        this.hideMenuAction = new ActionModeCallback(this, 2);
    }

    @Override
    public final Object collectSelectionEvents(SelectionEvents events, ToolbarContinuation continuation) {
        SelectionCollector collector = new SelectionCollector(this, events, null);
        // Collection runs under the mutex with default priority.
        Object object = CoroutineScopeKt.coroutineScope(new MutexMutation(MutatePriority.Default, this.dispatcher, collector, null), continuation);
        // A suspension marker is passed up unchanged. Any other result means collection has
        // finished, and that is reported as Unit.
        return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
    }
}
