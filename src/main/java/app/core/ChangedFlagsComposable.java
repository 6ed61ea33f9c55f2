/*
 * A two-argument Compose restart lambda that calls one composable again with the same captured
 * arguments. `which` picks the target: 0 is Dialog, 1 is Item, 2 is ComposeRenderer.render, 3 is
 * AndroidLayoutKt.Layout, and any other value is BodyKt.bindDisposable. first, second and content
 * are stored untyped and cast inside each branch, so the constructor caller must pair each `which`
 * with objects of the matching types, or a ClassCastException follows. The Composer comes from the
 * first argument; the second argument is unboxed but its value is ignored.
 */
package app.core;
import androidx.compose.ui.platform.AndroidComposeView;
import kotlinx.coroutines.DisposableHandle;
import androidx.compose.ui.node.Owner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Lambda;
import kotlin.Function;

public final class ChangedFlagsComposable extends Lambda implements Function2 {
    public final int which;
    public final Object first;
    public final Object second;
    public final Function content;
    public final int changed;

    /**
     * `changed` is the flags word from the original call. It is reused on every invocation instead
     * of being taken from the caller's second argument.
     */
    public ChangedFlagsComposable(Object first, Object second, Function content, int changed, int which) {
        super(2);
        this.which = which;
        this.first = first;
        this.second = second;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.which;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0:
                // Every branch ORs bit 0 into `changed` before converting it with
                // ChangedFlagsUtil.updateChangedFlags. For example, a stored 6 becomes 7 before
                // conversion.
                int updateChangedFlags = ChangedFlagsUtil.updateChangedFlags(this.changed | 1);
                ComposableBody body = (ComposableBody) this.content;
                ContentKt.Dialog((Function0) this.first, (WindowOptions) this.second, body, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = ChangedFlagsUtil.updateChangedFlags(this.changed | 1);
                ContentKt.Item((Function1) this.first, (Modifier) this.second, (Function1) this.content, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                int updateChangedFlags3 = ChangedFlagsUtil.updateChangedFlags(this.changed | 1);
                // In this branch, first is the receiver of render and second is the view argument,
                // so their order matters when this lambda is built.
                AndroidComposeView view = (AndroidComposeView) this.second;
                Function2 function2 = (Function2) this.content;
                ((ComposeRenderer) this.first).render(view, function2, composer, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                int updateChangedFlags4 = ChangedFlagsUtil.updateChangedFlags(this.changed | 1);
                VerticalAlignment alignment = (VerticalAlignment) this.second;
                Function2 function22 = (Function2) this.content;
                AndroidLayoutKt.Layout((Owner) this.first, alignment, function22, composer, updateChangedFlags4);
                return Unit.INSTANCE;
            // Any `which` above 3 ends here and binds the DisposableHandle held in first.
            default:
                int updateChangedFlags5 = ChangedFlagsUtil.updateChangedFlags(this.changed | 1);
                Function2 function23 = (Function2) this.content;
                BodyKt.bindDisposable((DisposableHandle) this.first, (Modifier) this.second, function23, composer, updateChangedFlags5);
                return Unit.INSTANCE;
        }
    }
}
