/*
 * Composable restart lambda that re-invokes listRow with the row data captured at construction.
 * The composer arrives as the first argument, and the stored changed and default flags are passed
 * through unchanged except for one forced bit. The second argument is ignored.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ComposableDelegate implements Function2 {
    public final String url;
    public final String title;
    public final String description;
    public final long duration;
    public final String tag;
    public final boolean enabled;
    public final boolean visible;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final int changedFlags;
    public final int defaultFlags;

    public ComposableDelegate(String url, String title, String description, long duration,
                       String tag, boolean enabled, boolean visible, Function0 onClick,
                       Function0 onLongClick, int changedFlags, int defaultFlags) {

        this.url = url;
        this.title = title;
        this.description = description;
        this.duration = duration;
        this.tag = tag;
        this.enabled = enabled;
        this.visible = visible;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;

    }

    @Override
    public final Object invoke(Object p1, Object p2) {

        Composer p1Local = (Composer)p1;
        // ORing in bit 1 marks this call as forced. In the lambdas here that bit is the one handed
        // to shouldExecute, so the re-invoked listRow will not skip its body.
        int changedFlags = ChangedFlagsUtil.updateChangedFlags(this.changedFlags | 1);
        final Function0 onLongClick = this.onLongClick;
        int defaultFlags = this.defaultFlags;

        // The argument order must match listRow's parameter list exactly, because the composer and
        // flag ints are positional.
        BuiltinPageKt.listRow(url, title, description, duration, tag, enabled, visible, onClick, onLongClick, p1Local,
                changedFlags, defaultFlags);
        // Function2 requires an object result, so Unit stands in for the void composable.
        return Unit.INSTANCE;

    }

}
