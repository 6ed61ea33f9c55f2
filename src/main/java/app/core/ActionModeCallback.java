/*
 * Four actions on one floating action mode manager, chosen by kind: run a callback on the anchor
 * view's thread, invalidate the action mode's menu, invalidate its content rectangle, or start the
 * selection menu as a disposable effect. The manager's anchorView and actionMode are read on every
 * call, so one instance keeps working after the action mode is replaced or cleared.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.view.ActionMode;
import androidx.compose.runtime.DisposableEffectScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ActionModeCallback implements Function1 {
    /**
     * Selects the branch in invoke: 0 runs a callback, 1 and 2 invalidate the action mode, and any
     * other value starts the menu.
     */
    public final int kind;

    public final FloatingActionModeManager receiver;

    public ActionModeCallback(FloatingActionModeManager managerToolbar2, int i) {
        this.kind = i;
        receiver = managerToolbar2;
    }

    @Override
    public final Object invoke(Object callace) {
        switch (this.kind) {
            case 0: {
                final Function0 act = (Function0) callace;
                final FloatingActionModeManager managerToolbar2 = receiver;
                Handler handlerMapToolB = managerToolbar2.anchorView.getHandler();
                // A detached view has no handler, so its looper is null; if the calling thread
                // also has no looper, null equals null and the callback runs right here.
                Looper looperMapToolB = handlerMapToolB != null ? handlerMapToolB.getLooper() : null;
                // run directly on the view's thread, otherwise hand it over to that thread
                if (looperMapToolB == Looper.myLooper()) {
                    act.invoke();
                } else {
                    Handler handlerMapTool = managerToolbar2.anchorView.getHandler();
                    if (handlerMapTool != null) {
                        handlerMapTool.post(new InvokeRunnable(act, 1));
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ActionMode actionMode = receiver.actionMode;
                if (actionMode != null) {
                    actionMode.invalidate();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ActionMode actionMode2 = receiver.actionMode;
                if (actionMode2 != null) {
                    actionMode2.invalidateContentRect();
                }
                return Unit.INSTANCE;
            }
            default: {
                DisposableEffectScope scope = (DisposableEffectScope) callace;
                receiver.showSelectionMenu.start();
                // The returned adapter is what the effect calls when it is disposed.
                return new DisposeAdapter(receiver, 3);
            }
        }
    }
}
