/*
 * An immutable holder for an optional read observer and an optional write observer; either may be
 * null.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SnapshotObserverPair {
    public static final int $stable = 0;
    private final Function1 readObserver;
    private final Function1 writeObserver;

    public final Function1 getReadObserver() {
        return this.readObserver;
    }

    public final Function1 getWriteObserver() {
        return this.writeObserver;
    }

    public SnapshotObserverPair() {
        this(null, null, 3, null);
    }

    public SnapshotObserverPair(Function1 readObserver, Function1 writeObserver) {
        this.readObserver = readObserver;
        this.writeObserver = writeObserver;
    }

    /**
     * Bit 1 of i replaces the first observer with null and bit 2 the second; the no-argument
     * constructor passes 3, so both are null.
     */
    public SnapshotObserverPair(Function1 function1, Function1 function12, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : function1, (i & 2) != 0 ? null : function12);
    }
}
