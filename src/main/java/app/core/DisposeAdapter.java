/*
 * Serves as the dispose result for many different effects by keeping one receiver and an id. On
 * dispose, it casts the receiver to the type that id expects and tears it down. Depending on the
 * branch, this means unregistering a launcher, dismissing dialogs, removing a window view,
 * finishing an action mode, releasing tab states or clearing shared callbacks.
 */
package app.core;
import androidx.compose.material3.TooltipState;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import android.view.ActionMode;

import androidx.lifecycle.ViewTreeLifecycleOwner;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuation;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.lazy.layout.PrefetchHandleProvider;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class DisposeAdapter implements DisposableEffectResult {
    public final int $r8$classId;
    public final Object receiver;

    /**
     * The id must match the receiver's type; a mismatch fails with a ClassCastException when
     * dispose runs.
     */
    public DisposeAdapter(Object obj, int i) {
        this.$r8$classId = i;
        this.receiver = obj;
    }

    // The id selects which kind of receiver is being disposed.
    @Override // app.core.Disposable
    public final void dispose() {
        int i = this.$r8$classId;
        switch (i) {
            case 0:
                LauncherHolder launcherHolder = (LauncherHolder) this.receiver;
                RegisteredLauncher entry = launcherHolder.launcher;
                // Disposing before the launcher is set throws instead of silently doing nothing.
                if (entry == null) {
                    throw new IllegalStateException("Launcher has not been initialized");
                }
                entry.source.unregister(entry.key);
                return;
            case 1:
                DialogWindow dialogWindow = (DialogWindow) this.receiver;
                dialogWindow.dismiss();
                dialogWindow.resources.release();
                return;
            case 2:
                ComposeDialogView composeDialogView = (ComposeDialogView) this.receiver;
                // The composition is disposed and the lifecycle owner cleared before the view
                // leaves the window manager; removeViewImmediate removes it synchronously.
                composeDialogView.disposeComposition();
                ViewTreeLifecycleOwner.set(composeDialogView, null);
                composeDialogView.windowManager.removeViewImmediate(composeDialogView);
                return;
            case 3:
                FloatingActionModeManager floatingActionModeManager = (FloatingActionModeManager) this.receiver;
                // The menu's pending work is stopped and cleared before the action mode is
                // finished, and the field is then nulled so a finished mode is not reused.
                floatingActionModeManager.showSelectionMenu.stop();
                floatingActionModeManager.showSelectionMenu.clear();
                ActionMode actionMode = floatingActionModeManager.actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                }
                floatingActionModeManager.actionMode = null;
                return;
            case 4:
                ChannelHolder value = (ChannelHolder) ((ChannelStateHolder) this.receiver).state.getValue();
                // A null channel holder means nothing was opened, so there is nothing to close.
                if (value != null) {
                    value.close();
                    return;
                }
                return;
            case 5:
                // Cancels the pending show, if any.
                ((TooltipState) this.receiver).onDispose();
                return;
            case 6:
                ((DelegatingSavedStateRegistry) this.receiver).provider.invoke();
                return;
            case 7:
                ((TextFieldSelectionManager) this.receiver).hideSelectionToolbar$foundation_release();
                return;
            case 8:
                ((CallbackHolder) this.receiver).callback = null;
                return;
            case 9:
                LazyLayoutPrefetchState scrollTarget = (LazyLayoutPrefetchState) this.receiver;
                PrefetchHandleProvider scrollJob = scrollTarget.getPrefetchHandleProvider$foundation_release();
                if (scrollJob != null) {
                    scrollJob.onDisposed();
                }
                // The provider is first told it is disposed and then detached from the prefetch
                // state.
                scrollTarget.setPrefetchHandleProvider$foundation_release(null);
                return;
            case 10:
                ((DisposableTask) this.receiver).cancelled = true;
                return;
            case 11:
                SnapshotStateList flowSink = ((TabList) this.receiver).getTabs();
                Iterator<Object> iterator = flowSink.iterator();
                // Each tab's state is released before the list is emptied, so every tab is
                // released before it is dropped.
                while (iterator.hasNext()) {
                    ((IndexedState) iterator.next()).state.release();
                }
                flowSink.clear();
                return;
            case 12:
                // This is an identity check: the shared pendingCallback is cleared only if it is
                // still this callback, so a newer one set elsewhere survives.
                if (BrowserHelpers.pendingCallback == ((Function1) this.receiver)) {
                    BrowserHelpers.pendingCallback = null;
                    return;
                }
                return;
            case 13:
                DialogPopup dialogPopup = (DialogPopup) this.receiver;
                dialogPopup.dismiss();
                dialogPopup.resources.release();
                return;
            default:
                ((OrientationTracker) this.receiver).disable();
                return;
        }
    }
}
