package app.core;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScopeImpl;
import androidx.compose.ui.layout.SubcomposeMeasureScope;

import kotlin.jvm.functions.Function2;

/**
 * The measure block a lazy layout gives its SubcomposeLayout: each pass wraps the subcompose
 * measure scope in a lazy-layout measure scope that composes items through the layout's content
 * factory, and lets the layout's measure policy measure with the pass's constraints. kind is the
 * lambda number the caller passes (11); it does not change what invoke does.
 */
public final class LazyMeasurePolicyLambda implements Function2 {
    public final int kind;
    public final LazyLayoutItemContentFactory factory;
    public final LazyLayoutMeasurePolicy measurePolicy;

    public LazyMeasurePolicyLambda(int kind, LazyLayoutItemContentFactory factory, LazyLayoutMeasurePolicy measurePolicy) {
        this.kind = kind;
        this.factory = factory;
        this.measurePolicy = measurePolicy;
    }

    /** scope is the SubcomposeMeasureScope of the pass and constraints its boxed Constraints. */
    @Override
    public final Object invoke(Object scope, Object constraints) {
        LazyLayoutMeasureScopeImpl measureScope = new LazyLayoutMeasureScopeImpl(this.factory, (SubcomposeMeasureScope) scope);
        return LazyLayoutBridges.measure(this.measurePolicy, measureScope, constraints);
    }
}
