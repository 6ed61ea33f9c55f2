package app.core;

/**
 * Wrapper whose identity comes only from key.
 */
public final class DataKeyHolder extends CoroutineContextsKt {
    public final ContinuationState key;

    public DataKeyHolder(ContinuationState continuationState) {
        this.key = continuationState;
    }

    @Override // app.core.CoroutineContextsKt
    public final ContinuationState getKey() {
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
        if (!(obj instanceof DataKeyHolder)) {
            return false;
        }
        ContinuationState continuationState = this.key;
        ContinuationState continuationState2 = ((DataKeyHolder) obj).key;
        return Intrinsics.areEqual(continuationState, continuationState2);
    }
}
