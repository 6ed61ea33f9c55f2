package app.core;

import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchStateKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The modifier that lets nested lazy layouts find a lazy layout's prefetch state, so that their
 * items are prefetched along with the outer layout's. It is Compose's own
 * traversablePrefetchState element (whose class Java can't reach): every fold and test is
 * handed to that element, so a modifier chain sees exactly it.
 */
public final class ScrollTargetModifier implements Modifier {
    public final LazyLayoutPrefetchState prefetchState;
    private final Modifier element;

    public ScrollTargetModifier(LazyLayoutPrefetchState prefetchState) {
        this.prefetchState = prefetchState;
        this.element = LazyLayoutPrefetchStateKt.traversablePrefetchState(Modifier.Companion, prefetchState);
    }

    @Override
    public final <R> R foldIn(R initial, Function2<? super R, ? super Modifier.Element, ? extends R> operation) {
        return this.element.foldIn(initial, operation);
    }

    @Override
    public final <R> R foldOut(R initial, Function2<? super Modifier.Element, ? super R, ? extends R> operation) {
        return this.element.foldOut(initial, operation);
    }

    @Override
    public final boolean any(Function1<? super Modifier.Element, Boolean> predicate) {
        return this.element.any(predicate);
    }

    @Override
    public final boolean all(Function1<? super Modifier.Element, Boolean> predicate) {
        return this.element.all(predicate);
    }
}
