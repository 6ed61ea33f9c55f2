package app.core;

import java.util.Set;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

/**
 * The "删除所选" action of the downloads selection card (kind 7): when at least one download is
 * selected, it opens the delete confirmation by setting the ask state to true. The confirmation
 * itself deletes the files and records and closes the ask state again.
 */
public final class DeleteSelectedAction implements Function0 {
    public final int kind;
    public final MutableState selectedKeys;
    public final MutableState askDelete;

    public DeleteSelectedAction(MutableState selectedKeys, MutableState askDelete, int kind) {
        this.kind = kind;
        this.selectedKeys = selectedKeys;
        this.askDelete = askDelete;
    }

    @Override
    public final Object invoke() {
        // With nothing selected there is nothing to confirm, and the state stays as it is.
        if (!((Set) this.selectedKeys.getValue()).isEmpty()) {
            this.askDelete.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
