/*
 * Applies a Boolean toggle from the UI in one of two ways, chosen by mode. Mode 0 updates the
 * subtitle state through PlayerBindings. Any other mode stores the show-subtitles setting and
 * enables or disables video on the model.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

public final class BooleanStateHandler implements Function1 {
    /**
     * Picks the branch in invoke, and also fixes the value type the shared state must hold:
     * Boolean for mode 0, String for any other mode.
     */
    public final int mode;
    public final PlayerScreenModel model;
    public final MutableState state;

    public BooleanStateHandler(PlayerScreenModel model, MutableState state, int mode) {
        this.mode = mode;
        this.model = model;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        // The argument is unboxed, so a null value throws a NullPointerException and a non-Boolean
        // value throws a ClassCastException.
        boolean booleanValue = (Boolean) obj;
        switch (mode) {
            case 0:
                PlayerBindings.applySubtitleState(this.model, booleanValue);
                // Only turning the option off writes the shared state; turning it on leaves the
                // state as it was.
                if (!booleanValue) {
                    this.state.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            default:
                SubtitleSettings.setShowSubtitles(booleanValue);
                this.model.setVideoEnabled(booleanValue);
                if (!booleanValue) {
                    this.state.setValue("");
                }
                return Unit.INSTANCE;
        }
    }
}
