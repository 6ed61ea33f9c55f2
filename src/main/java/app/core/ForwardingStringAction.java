/*
 * Adapts a two-argument block into a one-argument string callback: the stored BookmarkItem goes in
 * as the first argument and the received string as the second.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ForwardingStringAction implements Function1 {
    public final int mode;
    public final Function2 block;
    public final BookmarkItem target;

    public ForwardingStringAction(Function2 block, BookmarkItem target, int mode) {
        this.mode = mode;
        this.block = block;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p0) {
        String query = (String) p0;
        // Both modes do the same work. A null string fails Kotlin's parameter check before the
        // block runs, the block's result is discarded, and Unit is returned.
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(query, "it");
                block.invoke(target, query);
                break;
            default:
                Intrinsics.checkNotNullParameter(query, "it");
                block.invoke(target, query);
                break;
        }
        return Unit.INSTANCE;
    }
}
