package app.core;

import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.text.input.ImeOptions;
import kotlin.jvm.functions.Function1;

/**
 * The input-method request of a text field's current input session: the value being edited, the
 * IME options, the callbacks for edit commands and IME actions, and, when the field's input node
 * is attached, its text field state, selection manager and view configuration. Starting a session
 * overwrites all of them.
 */
public final class TextInputRequest {
    public EditorValue editorValue;
    public ImeOptions offsetMapper;
    public Function1 effectHandler;
    public Function1 interactionScope;
    public LegacyTextFieldState textState;
    public TextFieldSelectionManager textStyle;
    public ViewConfiguration localEntry;
}
