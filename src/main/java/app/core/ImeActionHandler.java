package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.foundation.text.KeyboardActions;

/** Runs the keyboard action registered for an IME action, or falls back to moving focus or hiding the keyboard. */
public final class ImeActionHandler {

    public final SoftwareKeyboardController keyboardController;

    public FocusManager focusManager;
    public KeyboardActions keyboardActions;

    public ImeActionHandler(final SoftwareKeyboardController keyboardController) {
        this.keyboardController = keyboardController;
    }

    /**
     * Never returns null: when the field is unset the method ends in a throw instead of returning.
     */
    public KeyboardActions getKeyboardActions() {
        final KeyboardActions keyboardActions = this.keyboardActions;
        if (keyboardActions == null) {
            Intrinsics.throwUninitializedPropertyAccessException("keyboardActions");
            throw null;
        }
        return keyboardActions;
    }

    /**
     * Handles the given IME action code. Returns true when a registered action ran,
     * focus was moved or the keyboard was hidden.
     */
    public boolean performImeAction(final int n) {
        Function1 function1;
        // Codes 7, 2, 6, 5, 3 and 4 call getKeyboardActions(), so an unset field fails for them.
        // Codes 0 and 1 skip it, and any other code throws
        // IllegalStateException.
        if (n == 7) {
            function1 = this.getKeyboardActions().getOnDone();
        } else if (n == 2) {
            function1 = this.getKeyboardActions().getOnGo();
        } else if (n == 6) {
            function1 = this.getKeyboardActions().getOnNext();
        } else if (n == 5) {
            function1 = this.getKeyboardActions().getOnPrevious();
        } else if (n == 3) {
            function1 = this.getKeyboardActions().getOnSearch();
        } else if (n == 4) {
            function1 = this.getKeyboardActions().getOnSend();
        } else if (n != 1 && n != 0) {
            throw new IllegalStateException("invalid ImeAction");
        } else {
            function1 = null;
        }
        // A registered action always takes priority over the focus and keyboard fallbacks below.
        if (function1 != null) {
            function1.invoke(this);
            return true;
        }
        // Without an action, 6 and 5 need focusManager set or end in a throw. Codes 2, 3 and 4
        // fall through to false.
        if (n == 6) {
            final FocusManager focusManager = this.focusManager;
            if (focusManager != null) {
                FocusMoves.moveFocus(focusManager, 1);
                return true;
            }
            Intrinsics.throwUninitializedPropertyAccessException("focusManager");
            throw null;
        } else {
            if (n == 5) {
                final FocusManager focusManager2 = this.focusManager;
                if (focusManager2 != null) {
                    FocusMoves.moveFocus(focusManager2, 2);
                    return true;
                }
                Intrinsics.throwUninitializedPropertyAccessException("focusManager");
                throw null;
            }
            // A null keyboardController is not an error here; code 7 then returns false.
            if (n == 7) {
                final SoftwareKeyboardController keyboardController = this.keyboardController;
                if (keyboardController != null) {
                    keyboardController.hide();
                    return true;
                }
            }
        }
        return false;
    }
}
