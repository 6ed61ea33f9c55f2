package app.core;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;

/**
 * Content of a tab-group button in the add-to-group list: the group's name, marked with a check
 * when the current page is already in that group.
 */
public final class TabLabelContent implements Function3 {
    public final boolean inWorkspace;
    public final Workspace workspace;

    public TabLabelContent(boolean inWorkspace, Workspace workspace) {
        this.inWorkspace = inWorkspace;
        this.workspace = workspace;
    }

    @Override
    public final Object invoke(Object rowScope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Nothing here depends on the row scope, so only the low bits decide whether to skip.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            String label = this.inWorkspace ? "✓ " + this.workspace.name : this.workspace.name;
            MaterialTextComposables.Text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
