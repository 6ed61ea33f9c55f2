/*
 * Wraps a MeasureScope so lazy layout code can measure items by index. Unit conversions, density,
 * layout direction and result creation are passed through unchanged, while subcompose puts a
 * per-index cache in front of the wrapped scope's i0. The item provider is taken once from the
 * factory at construction, and each scope gets its own empty cache, so cached measurables last
 * only as long as this instance.
 */
package app.core;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.RulerScope;

import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * Measure scope for lazy layouts: forwards all measuring calls to the wrapped scope
 * and caches the measurables composed for each item index.
 */
public final class SubcomposeMeasureScope implements FrameProvider {

    public final LambdaMemoizer factory;
    public final MeasureScope measureScope;
    public final ItemProvider itemProvider;
    public final CacheMap slotCache;
    public SubcomposeMeasureScope(final LambdaMemoizer factory, final MeasureScope measureScope) {
        this.factory = factory;
        this.measureScope = measureScope;
        // The provider is invoked only here, so later replacements in factory.provider are not
        // picked up by this scope.
        this.itemProvider = (ItemProvider) factory.provider.invoke();
        IntMapSupport.prepare();
        this.slotCache = new CacheMap();
    }

    @Override
    public MeasureResult E(int n, int n2, final Map map, final Function1 function1) {
        return this.measureScope.E(n, n2, map, function1);
    }

    @Override
    public float F(final long n) {
        return this.measureScope.F(n);
    }

    @Override
    public int K(final float n) {
        return this.measureScope.K(n);
    }

    @Override
    public long T(final long n) {
        return this.measureScope.T(n);
    }

    @Override
    public float W(final long n) {
        return this.measureScope.W(n);
    }

    /**
     * Returns the measurables for the item at the given index, composing them
     * on first use and caching them by index.
     */
    public List subcompose(final int n) {
        final CacheMap slotCache = this.slotCache;
        final List list = (List)slotCache.b(n);
        // A cached list is returned without asking the item provider again, so repeated calls for
        // the same index compose only once.
        if (list != null) {
            return list;
        }
        final ItemProvider itemProvider = this.itemProvider;
        final Object b = itemProvider.b(n);
        final Object c = itemProvider.c(n);
        // The content lambda is keyed by the index and the two values read from the provider for
        // it; b is also passed as i0's first argument.
        final Function2 orCreateLambda = this.factory.getOrCreateLambda(n, b, c);
        final List list2 = this.measureScope.i0(b, orCreateLambda);
        // The list is cached only after composition, so a failing i0 stores nothing and the next
        // call for that index tries again.
        slotCache.i(n, list2);
        return list2;
    }

    @Override
    public float getDensity() {
        return this.measureScope.d();
    }

    @Override
    public long dpToSp(final float n) {
        return this.measureScope.e0(n);
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return this.measureScope.getLayoutDirection();
    }

    @Override
    public MeasureResult createSessionWithKey(final int n, final int n2, final Map map, final RulerScope contextMenuScope, final Function1 function1) {
        return this.measureScope.l(n, n2, map, contextMenuScope, function1);
    }

    @Override
    public float intToDp(final int n) {
        return this.measureScope.l0(n);
    }

    @Override
    public float getFontScale() {
        return this.measureScope.o();
    }

    @Override
    public float toPx(final float n) {
        return this.measureScope.o0(n);
    }

    @Override
    public boolean getIsLookingAhead() {
        return this.measureScope.v();
    }

    @Override
    public long toPxSize(final long n) {
        return this.measureScope.w(n);
    }

    @Override
    public float toDpFromPx(final float n) {
        return this.measureScope.y(n);
    }
}
