/*
 * A Compose restart lambda: when the composer invokes it with a Composer and an Integer, it
 * re-renders one of two composables with the captured content and two callbacks. The constructor
 * used picks the target. The (Function0, Function1, Function1, int) form sets kind 0, which calls
 * Assertions.render. The (Function1, Function0, Function1, int) form sets kind 1, which calls
 * ZoomFormatter.render.
 */
package app.core;
import androidx.media3.common.util.Assertions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ComposableUpdateLambda implements Function2 {
    public final int kind;
    public final Function0 content;
    public final Function1 first;
    public final Function1 second;
    public final int flags;

    public ComposableUpdateLambda(Function0 content, Function1 first, Function1 second, int flags) {
        this.kind = 0;
        this.content = content;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // Both branches set the low bit of the stored flags and pass the result through
                // updateChangedFlags before rendering.
                Assertions.render(ChangedFlagsUtil.updateChangedFlags(this.flags | 1), composer, this.content, this.first, this.second);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags = ChangedFlagsUtil.updateChangedFlags(this.flags | 1);
                Object obj3 = this.first;
                Function1 function1 = (Function1) obj3;
                ZoomFormatter.render(updateChangedFlags, composer, this.content, function1, this.second);
                return Unit.INSTANCE;
        }
    }

    public ComposableUpdateLambda(Function1 first, Function0 content, Function1 second, int flags) {
        this.kind = 1;
        this.first = first;
        this.content = content;
        this.second = second;
        this.flags = flags;
    }
}
