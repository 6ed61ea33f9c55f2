package app.core;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

/**
 * The content of ConfirmDialog's confirm button (PlayerControlsLambda kind 2): the confirm label,
 * or 确定 when there is none. active (whether confirming also dismisses the dialog) does not change
 * what the button shows.
 */
public final class ComposeContent implements Function3 {
    public final boolean active;
    public final String label;

    public ComposeContent(boolean active, String label) {
        this.active = active;
        this.label = label;
    }

    @Override
    public final Object invoke(Object scope, Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        // The body runs unless bits 0 and 4 of the flags say nothing changed.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            String text = this.label != null ? this.label : "确定";
            MaterialTextComposables.Text(text, Modifier.Companion, 16L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
