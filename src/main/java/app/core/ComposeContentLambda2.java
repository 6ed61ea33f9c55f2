/*
 * Holds the arguments of one composable call and makes that call again when invoked with a
 * Composer, choosing between Body and BodyWithModifier by kind. The int passed to invoke is
 * unboxed and then ignored. The call instead gets the stored changed value with bit 0 set, run
 * through ChangedFlagsUtil.updateChangedFlags.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.internal.Lambda;

public final class ComposeContentLambda2 extends Lambda implements Function2 {
    public final int kind;
    public final boolean enabled;
    public final Modifier modifier;
    public final ContentScope contentScope;
    public final ContentStyle contentStyle;
    public final String label;
    public final ComposableLambda content;
    /**
     * Flags captured when the call was first made; invoke ORs in 1 before forwarding them, so a
     * stored 4 reaches updateChangedFlags as 5.
     */
    public final int changed;

    public ComposeContentLambda2(boolean enabled, Modifier modifier, ContentScope contentScope, ContentStyle contentStyle, String label, ComposableLambda content, int changed, int kind) {
        // Lambda arity 2 matches the two arguments invoke receives, a Composer and an int.
        super(2);
        this.kind = kind;
        this.enabled = enabled;
        this.modifier = modifier;
        this.contentScope = contentScope;
        this.contentStyle = contentStyle;
        this.label = label;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        int changedFlags = ChangedFlagsUtil.updateChangedFlags(this.changed | 1);
        ContentScope contentScope = this.contentScope;
        ContentStyle contentStyle = this.contentStyle;
        // kind 0 calls Body. Every other value calls BodyWithModifier, which casts modifier to
        // Modifier.Companion, so a non-zero kind with any other Modifier throws ClassCastException.
        switch (this.kind) {
            case 0:
                BodyKt.Body(this.enabled, this.modifier, contentScope, contentStyle, this.label, this.content, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                BodyKt.BodyWithModifier(this.enabled, (Modifier.Companion) this.modifier, contentScope, contentStyle, this.label, this.content, composer, changedFlags);
                return Unit.INSTANCE;
        }
    }
}
