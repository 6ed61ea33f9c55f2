package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

/**
 * A click action over two states of a built-in page; kind picks what it writes.
 * Kind 4 is the 删除 button of a bookmark folder's selection mode: the selected ids in the first
 * state are handed to the second state, whose non-null value asks the page to confirm deleting
 * them. Kind 9 is the 新增一条 button of the password vault: the first state, the entry being
 * edited, is cleared to null so that the editor starts a new entry, and the second state, the
 * editor's visibility, is set to true.
 */
public final class StatePairAction implements Function0 {
    public final MutableState first;
    public final MutableState second;
    public final int kind;

    public StatePairAction(MutableState first, MutableState second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 4) {
            this.second.setValue(this.first.getValue());
        } else {
            this.first.setValue(null);
            this.second.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
