package app.core;

import androidx.compose.foundation.text.TextFieldDelegate;
import androidx.compose.ui.text.input.EditProcessor;
import androidx.compose.ui.text.input.TextInputSession;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * The edit-command callback a text field hands to the input service when it starts an input
 * session: each batch of commands from the input method is applied to the field's edit buffer,
 * the session (once sessionRef holds it) is told the new value, and onValueChange receives it.
 */
public final class EditCommandHandler implements Function1 {
    public final EditProcessor processor;
    public final Function1 onValueChange;
    public final Ref.ObjectRef sessionRef;

    public EditCommandHandler(EditProcessor processor, Function1 onValueChange, Ref.ObjectRef sessionRef) {
        this.processor = processor;
        this.onValueChange = onValueChange;
        this.sessionRef = sessionRef;
    }

    @Override
    public final Object invoke(Object commands) {
        TextFieldDelegate.Companion.onEditCommand$foundation_release((List) commands, this.processor, this.onValueChange, (TextInputSession) this.sessionRef.element);
        return kotlin.Unit.INSTANCE;
    }
}
