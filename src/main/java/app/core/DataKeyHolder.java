/*
 * Wraps a Compose Rect as a value-equal key: getKey returns it, and equals and hashCode both
 * delegate to it.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.geometry.Rect;

public final class DataKeyHolder extends CoroutineContextsKt {
    public final Rect key;

    public DataKeyHolder(Rect continuationState) {
        this.key = continuationState;
    }

    @Override // app.core.CoroutineContextsKt
    public final Rect getKey() {
        return this.key;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only DataKeyHolder instances can match. Another CoroutineContextsKt subclass holding the
        // same Rect is unequal.
        if (!(obj instanceof DataKeyHolder)) {
            return false;
        }
        Rect continuationState = this.key;
        Rect continuationState2 = ((DataKeyHolder) obj).key;
        return Intrinsics.areEqual(continuationState, continuationState2);
    }
}
