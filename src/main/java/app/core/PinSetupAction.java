/*
 * A no-argument callback whose behaviour is fixed by which constructor built it. In mode 0 it
 * validates a PIN change: it may check the old PIN through a supplied predicate, then checks the
 * new PIN's format and that the confirmation matches, writing an error message to the status state
 * on each failure, and otherwise runs action and hands the new PIN on. In mode 1 it resets several
 * states, may run action while fullscreen and active, and, for external-file launches, posts a
 * delayed HideTask to the main thread.
 */
package app.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.lannoro.ui.AppLock;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.State;

public final class PinSetupAction implements Function0
{
    /**
     * 0 from the first constructor and 1 from the second; invoke treats any non-zero value as mode
     * 1.
     */
    public final int mode;
    public final Function0 action;
    public final boolean enabled;
    /**
     * source and receiver are typed Object because their meaning depends on mode: the old-PIN
     * predicate and the PIN sink in mode 0, a BrowserLaunchRequest and an Activity in mode 1, and
     * invoke casts them to match.
     */
    public final Object source;
    public final Object receiver;
    public final MutableState entryState;
    public final MutableState statusState;
    public final MutableState valueState;
    public final MutableState confirmState;
    
    public PinSetupAction(final boolean enabled, final Function1 checkOldPin, final Function0 action, final Function1 onPinSet, final MutableState entryState, final MutableState statusState, final MutableState valueState, final MutableState confirmState) {
        this.mode = 0;
        this.enabled = enabled;
        this.source = checkOldPin;
        this.action = action;
        this.receiver = onPinSet;
        this.entryState = entryState;
        this.statusState = statusState;
        this.valueState = valueState;
        this.confirmState = confirmState;
    }
    
    public PinSetupAction(final Function0 action, final boolean enabled, final BrowserLaunchRequest request, final Activity activity, final MutableState entryState, final MutableState statusState, final MutableState valueState, final MutableState confirmState) {
        this.mode = 1;
        this.action = action;
        this.enabled = enabled;
        this.source = request;
        this.receiver = activity;
        this.entryState = entryState;
        this.statusState = statusState;
        this.valueState = valueState;
        this.confirmState = confirmState;
    }
    
    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                final MutableState error = this.statusState;
                // The old PIN is checked only when enabled is true; the predicate's result is
                // unboxed, so it must return a non-null Boolean.
                if (this.enabled) {
                    final String oldPin = (String)this.entryState.getValue();
                    if (!(Boolean)((Function1)this.source).invoke(oldPin)) {
                        error.setValue("\u539f\u8bbf\u95ee\u5bc6\u7801\u4e0d\u5bf9");
                        return Unit.INSTANCE;
                    }
                }
                final AppLock lock = AppLock.INSTANCE;
                final State pin = this.valueState;
                // AppLock decides what counts as a valid PIN; format is checked before the match,
                // so a malformed PIN reports the format error even when the two entries also
                // differ.
                if (!lock.isValidPin((String)pin.getValue())) {
                    error.setValue("\u8bf7\u8f93\u5165 4~6 \u4f4d\u6570\u5b57");
                }
                else if (!Intrinsics.areEqual((String)pin.getValue(), (String)this.confirmState.getValue())) {
                    error.setValue("\u4e24\u6b21\u8f93\u5165\u4e0d\u4e00\u81f4");
                }
                else {
                    // action runs before the new PIN is passed to the sink.
                    this.action.invoke();
                    final String value = (String)pin.getValue();
                    ((Function1)this.receiver).invoke(value);
                }
                return Unit.INSTANCE;
            }
            default: {
                // In this mode the states hold different types from mode 0: entryState and
                // valueState get Boolean false, statusState is read as a PlayerMode, and
                // confirmState is cleared to null.
                final Boolean hidden = Boolean.FALSE;
                this.entryState.setValue(hidden);
                if ((PlayerMode)this.statusState.getValue() == PlayerMode.FULLSCREEN && ((PlayerSessionState)PlayerController2.state.getValue()).active) {
                    this.action.invoke();
                }
                this.valueState.setValue(hidden);
                this.confirmState.setValue(null);
                if (this.enabled && ((BrowserLaunchRequest)this.source).origin == LaunchSource.EXTERNAL_FILE) {
                    // postDelayed on the main looper runs HideTask on the UI thread 400 ms after
                    // invoke returns.
                    new Handler(Looper.getMainLooper()).postDelayed(new HideTask((Activity)this.receiver, 2), 400L);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
