package app.core;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Compose runtime helpers under the obfuscated name the copied restart lambdas use
 * (ShaderBrushParams). Only updateChangedFlags is written here: it is the runtime's own
 * RecomposeScopeImplKt.updateChangedFlags, which turns a caller's changed flags into the flags a
 * restarted call passes on.
 */
public final class yk0 {
    private yk0() {
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
