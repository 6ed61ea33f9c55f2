/*
 * Captures the arguments for one folder row and, each time Compose invokes it, renders that row
 * again through folderRow with them.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

/**
 * Composable content lambda that renders a folder row.
 */
public final class ContentLambda implements Function2 {
    public final String label;
    public final int iconRes;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changedBits;

    public ContentLambda(String label, int iconRes, boolean enabled, Function0 onClick, int changedBits) {
        this.label = label;
        this.iconRes = iconRes;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // Bit 1 is forced on in the stored bits before updateChangedFlags adjusts them; for
        // example stored 0 becomes 1 and stored 6 becomes 7.
        BuiltinPageKt.folderRow(label, iconRes, enabled, onClick, composer, ChangedFlagsUtil.updateChangedFlags(changedBits | 1));
        return Unit.INSTANCE;
    }
}
