/*
 * Runnable that installs a new completer as a control state's pending callback, first failing any
 * completer already pending with a ControlUpdateException. If the state is attached, it then
 * starts an asynchronous task on the session and registers an UpdateCallback to run on the state's
 * executor. If the state is detached, it only records the completer.
 */
package app.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CameraOptionsUpdate implements Runnable {
    public final int index;
    public final Camera2ControlState controlState;
    public final CallbackToFutureAdapter.Completer callback;

    public CameraOptionsUpdate(Camera2ControlState controlState, CallbackToFutureAdapter.Completer callback, int index) {
        this.index = index;
        this.controlState = controlState;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Both branches perform the same update.
        switch (index) {
            case 0:
                {
                    CallbackToFutureAdapter.Completer newCallback = callback;
                    Camera2ControlState state = controlState;
                    // updating is raised before the swap and lowered only on the attached path, so
                    // a detached state is left with updating true after this run.
                    state.updating = true;
                    ControlUpdateException exception = new ControlUpdateException("Camera2CameraControl was updated with new options.");
                    // Fail the previous pending completion before replacing it.
                    CallbackToFutureAdapter.Completer pending = state.pendingCallback;
                    if (pending != null) {
                        pending.setException(exception);
                        state.pendingCallback = null;
                    }
                    // An earlier pending completer never survives this assignment, because it was
                    // failed above. If the same completer is passed twice, it is failed and then
                    // stored again.
                    state.pendingCallback = newCallback;
                    if (state.attached) {
                        ControlSession session = state.session;
                        // getClass() on a null session throws NullPointerException here, before
                        // any task is built.
                        session.getClass();
                        RuntimeUtils.nonCancellable(RuntimeUtils.callable(new AnalyzerHolder(session, 2)))
                                .addListener(new UpdateCallback(state, 11), state.executor);
                        // The listener runs on state.executor when the task's future completes,
                        // but updating is cleared right after the listener is registered, not when
                        // it runs.
                        state.updating = false;
                    }
                    return;
                }
            default:
                {
                    CallbackToFutureAdapter.Completer newCallback = callback;
                    Camera2ControlState state = controlState;
                    state.updating = true;
                    ControlUpdateException exception = new ControlUpdateException("Camera2CameraControl was updated with new options.");
                    CallbackToFutureAdapter.Completer pending = state.pendingCallback;
                    if (pending != null) {
                        pending.setException(exception);
                        state.pendingCallback = null;
                    }
                    state.pendingCallback = newCallback;
                    if (state.attached) {
                        ControlSession session = state.session;
                        session.getClass();
                        RuntimeUtils.nonCancellable(RuntimeUtils.callable(new AnalyzerHolder(session, 2)))
                                .addListener(new UpdateCallback(state, 11), state.executor);
                        state.updating = false;
                    }
                    return;
                }
        }
    }
}
