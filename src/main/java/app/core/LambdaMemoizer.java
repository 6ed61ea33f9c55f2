/*
 * getOrCreateLambda reuses the MQ stored for a key only while its index and key value still match.
 * Otherwise it stores a new MQ under that key with cache.l. lookupKeyValue answers from that cache
 * first and falls back to the item provider that provider returns.
 */
package app.core;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.core.D20;
import app.core.Ho0;
import app.core.MQ;
import app.core.OQ;
import app.core.fo0;
import app.core.ur;

// Caches one composable content lambda per item key so that recomposition reuses it.
public final class LambdaMemoizer {
    public final fo0 stateHolder;
    public final ur provider;
    public final D20 cache;

    public LambdaMemoizer(fo0 stateHolder, ur provider) {
        this.stateHolder = stateHolder;
        this.provider = provider;
        long[] emptyGroup = Ho0.a;
        this.cache = new D20();
    }

    public final Function2 getOrCreateLambda(int index, Object key, Object keyValue) {
        D20 cache = this.cache;
        MQ cached = (MQ) cache.d(key);
        // Reuse needs the entry's c to equal index and its b to equal keyValue. An item whose
        // index changes from 3 to 4 therefore gets a fresh MQ.
        if (cached != null && cached.c == index && Intrinsics.areEqual(cached.b, keyValue)) {
            ComposableLambda lambda = cached.d;
            // The lambda is made on first request and kept in d, so repeat calls for the same
            // entry return one instance.
            if (lambda == null) {
                lambda = ComposableLambdaKt.composableLambdaInstance(818252804, true, new ComposeContentLambda(10, cached.e, cached));
                cached.d = lambda;
            }
            return lambda;
        }
        MQ created = new MQ(this, index, key, keyValue);
        cache.l(key, created);
        ComposableLambda lambda = created.d;
        if (lambda == null) {
            lambda = ComposableLambdaKt.composableLambdaInstance(818252804, true, new ComposeContentLambda(10, this, created));
            created.d = lambda;
        }
        return lambda;
    }

    public final Object lookupKeyValue(Object key) {
        OQ itemProvider;
        // A null key returns null without touching the cache or the provider.
        if (key != null) {
            MQ cached = (MQ) cache.d(key);
            if (cached != null) {
                return cached.b;
            }
            itemProvider = (OQ) provider.invoke();
            int itemIndex = itemProvider.e(key);
            // An index of -1 from e yields null; any other index is passed to c for the value.
            if (itemIndex != -1) {
                return itemProvider.c(itemIndex);
            }
        }
        return null;
    }
}
