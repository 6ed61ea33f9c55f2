package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

/**
 * One click action serves many buttons that only set a state. kind picks what the click writes:
 * kinds 0 to 3 close a dialog or sheet by writing false (the exit dialog's 取消 and the window
 * sheets' close actions); kind 4 dismisses the download-finished dialog by clearing the state to
 * null; kinds 6 and 7 flip a Boolean state (the floating player's expand and pin buttons); every
 * other kind opens what the state shows by writing true (search boxes, the new-folder and export
 * dialogs).
 */
public final class LongClickAction implements Function0 {
    public final MutableState state;
    public final int kind;

    public LongClickAction(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
                this.state.setValue(Boolean.FALSE);
                break;
            case 4:
                this.state.setValue(null);
                break;
            case 6:
            case 7:
                // The state must hold a Boolean, or the cast fails.
                this.state.setValue(!((Boolean) this.state.getValue()));
                break;
            default:
                this.state.setValue(Boolean.TRUE);
                break;
        }
        return Unit.INSTANCE;
    }
}
