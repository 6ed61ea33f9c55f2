package app.core;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputChange;
import kotlin.jvm.functions.Function2;

/**
 * The steps of a horizontal drag callback (a pointer change and the drag amount in pixels), as
 * SearchBoxContent's gesture kind runs them.
 */
public final class GestureUpdates {
    private GestureUpdates() {
    }

    /**
     * Applies one drag step. The change is consumed so other handlers do not also act on this
     * drag, the amount accumulates into progress, and onUpdate then gets the target state's value
     * and the new progress. extraState is passed along by the caller but not written here.
     */
    public static void applyChange(Function2 onUpdate, MutableFloatState progress, MutableState targetState, MutableState extraState, PointerInputChange change, float amount) {
        change.consume();
        progress.setFloatValue(progress.getFloatValue() + amount);
        onUpdate.invoke(targetState.getValue(), progress.getFloatValue());
    }

    /** Writes value into the boolean state. */
    public static void setFlag(MutableState state, boolean value) {
        state.setValue(value);
    }
}
