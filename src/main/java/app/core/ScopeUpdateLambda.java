package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;

/**
 * Re-runs a composable that takes one value and a content lambda when its scope restarts, with
 * the arguments captured on the first call. Kind 16 re-runs MaterialTextComposables.ProvideTextStyle
 * with the captured style; kind 17 re-runs LannoRoThemes.LannoRoTheme with the captured theme name.
 */
public final class ScopeUpdateLambda implements Function2 {
    public final Object value;
    public final ComposableLambda content;
    public final int changedFlags;
    public final int kind;

    public ScopeUpdateLambda(Object value, ComposableLambda content, int changedFlags, int kind) {
        this.value = value;
        this.content = content;
        this.changedFlags = changedFlags;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        ((Integer) arg1).intValue();
        // Setting bit 0 forces the re-run to execute instead of being skipped.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        switch (this.kind) {
            case 17:
                LannoRoThemes.LannoRoTheme((String) this.value, this.content, composer, updatedFlags);
                return Unit.INSTANCE;
            default:
                MaterialTextComposables.ProvideTextStyle((TextStyle) this.value, this.content, composer, updatedFlags);
                return Unit.INSTANCE;
        }
    }
}
