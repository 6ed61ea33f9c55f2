package app.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.lannoro.ui.AppLock;

import app.core.AG0;
import app.core.FN;
import app.core.J20;
import app.core.SF;
import app.core.TF;
import app.core.gw0;

/**
 * One action class with two behaviours, picked by mode. Mode 0 validates and hands on a new PIN.
 * Any other mode resets several states after a browser launch request. The shared fields hold
 * different things in each mode.
 */
public final class PinSetupAction implements SF
{
    public final int mode;
    public final SF action;
    public final boolean enabled;
    public final Object source;
    public final Object receiver;
    public final J20 entryState;
    public final J20 statusState;
    public final J20 valueState;
    public final J20 confirmState;
    
    /**
     * In mode 0, source checks the old PIN and receiver takes the new one.
     */
    public PinSetupAction(final boolean enabled, final TF checkOldPin, final SF action, final TF onPinSet, final J20 entryState, final J20 statusState, final J20 valueState, final J20 confirmState) {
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
    
    /**
     * In mode 1, source is the launch request and receiver is the activity used for the delayed
     * hide.
     */
    public PinSetupAction(final SF action, final boolean enabled, final BrowserLaunchRequest request, final Activity activity, final J20 entryState, final J20 statusState, final J20 valueState, final J20 confirmState) {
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
                final J20 error = this.statusState;
                // When enabled, the old PIN must pass before the new one is checked. A failure
                // sets the status and stops.
                if (this.enabled) {
                    final String oldPin = (String)this.entryState.getValue_2();
                    if (!(Boolean)((TF)this.source).invoke(oldPin)) {
                        error.setValue("\u539f\u8bbf\u95ee\u5bc6\u7801\u4e0d\u5bf9");
                        return AG0.a;
                    }
                }
                final AppLock lock = AppLock.INSTANCE;
                final gw0 pin = this.valueState;
                if (!lock.isValidPin((String)pin.getValue_2())) {
                    error.setValue("\u8bf7\u8f93\u5165 4~6 \u4f4d\u6570\u5b57");
                }
                else if (!FN.m((String)pin.getValue_2(), (String)this.confirmState.getValue_2())) {
                    error.setValue("\u4e24\u6b21\u8f93\u5165\u4e0d\u4e00\u81f4");
                }
                else {
                    // The action runs only when all checks pass, and it runs before the new PIN
                    // reaches receiver.
                    this.action.invoke();
                    final String value = (String)pin.getValue_2();
                    ((TF)this.receiver).invoke(value);
                }
                return AG0.a;
            }
            default: {
                final Boolean hidden = Boolean.FALSE;
                this.entryState.setValue(hidden);
                // In this mode statusState holds a PlayerMode. The action runs only in FULLSCREEN
                // while the floating state is active.
                if ((PlayerMode)this.statusState.getValue_2() == PlayerMode.FULLSCREEN && ((FloatingState)FloatingStateHolder.state.getValue()).active) {
                    this.action.invoke();
                }
                this.valueState.setValue(hidden);
                this.confirmState.setValue(null);
                // This applies only to external-file launches when enabled. It posts a HideTask to
                // the main thread after 400 ms.
                if (this.enabled && ((BrowserLaunchRequest)this.source).origin == LaunchSource.EXTERNAL_FILE) {
                    new Handler(Looper.getMainLooper()).postDelayed(new HideTask((Activity)this.receiver, 2), 400L);
                }
                return AG0.a;
            }
        }
    }
}
