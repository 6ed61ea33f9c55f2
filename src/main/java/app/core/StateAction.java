package app.core;

import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.MutableState;

/**
 * kind 0 reports whether editing is allowed, kind 1 selects all text, any other kind runs the
 * optional action.
 * Kinds 2, 10, 20, 21 and 22 instead change the MutableState they were built with (see the
 * constructors).
 */
public final class StateAction implements Function0 {
    public final int kind;
    public final TextFieldSelectionManager selectionManager;
    /** The state that kinds 2, 10, 20, 21 and 22 change; null for the selection kinds. */
    public final MutableState state;
    /** The state that kind 2 opens after closing state; null for every other kind. */
    public final MutableState secondState;

    public StateAction(TextFieldSelectionManager selectionManager, int i) {
        this.kind = i;
        this.selectionManager = selectionManager;
        this.state = null;
        this.secondState = null;
    }

    /**
     * Kind 10 closes the Boolean state (the cancel button of the home page engine picker), kinds
     * 20, 21 and 22 flip it (the player panels).
     */
    public StateAction(MutableState state, int kind) {
        this.kind = kind;
        this.selectionManager = null;
        this.state = state;
        this.secondState = null;
    }

    /**
     * Kind 2 (the primary button of the tab group sheet) closes the sheet state and opens the
     * second state.
     */
    public StateAction(MutableState state, MutableState secondState, int kind) {
        this.kind = kind;
        this.selectionManager = null;
        this.state = state;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(this.selectionManager.getEditable());
            case 1:
                // Selects the whole text.
                // The manager sends the value with the range 0 to the text length (0..0 for empty
                // text) and keeps its own selection state in step with it.
                this.selectionManager.selectAll$foundation_release();
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(Boolean.FALSE);
                this.secondState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 20:
            case 21:
            case 22:
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            default:
                Function0 function0 = this.selectionManager.getRequestAutofillAction$foundation_release();
                // With no action set, nothing happens.
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
