/*
 * Restart lambda that calls pageButton again with the captured title, enabled state, modifier and
 * click handler each time the composer invokes it.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ComposeCallback implements Function2 {
    public final String title;
    public final boolean enabled;
    public final Modifier modifier;
    public final Function0 onClick;
    public final int changedFlags;
    public final int defaultFlags;

    public ComposeCallback(String title, boolean enabled, Modifier modifier, Function0 onClick, int i, int i2) {
        this.title = title;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 1 is OR-ed into the captured changed flags before updateChangedFlags; defaultFlags
        // is passed on unchanged.
        int updateChangedFlags = ChangedFlagsUtil.updateChangedFlags(this.changedFlags | 1);
        BuiltinPageKt.pageButton(this.title, this.enabled, this.modifier, this.onClick, composer, updateChangedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
