package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

/**
 * A tap on one of a tab group card's chips on the tab groups page. The enter (mode 0), rename
 * (mode 1) and delete (mode 2) chips each get their own state. Enter puts the group's name into
 * its state, and the page shows the group of that name; rename and delete put the card's
 * workspace into theirs, and the page opens the rename dialog or the delete confirmation for it.
 */
public final class WorkspaceAction implements Function0 {
    public final Workspace workspace;
    public final MutableState state;
    public final int mode;

    public WorkspaceAction(Workspace workspace, MutableState state, int mode) {
        this.workspace = workspace;
        this.state = state;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(this.mode == 0 ? this.workspace.name : this.workspace);
        return kotlin.Unit.INSTANCE;
    }
}
