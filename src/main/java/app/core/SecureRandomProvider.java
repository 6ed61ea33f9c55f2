/*
 * Kotlin Random backed by whatever java.util.Random randomPool.get() yields.
 */
package app.core;

import java.util.Random;
import kotlin.random.AbstractPlatformRandom;
import kotlin.jvm.internal.Intrinsics;

public final class SecureRandomProvider extends AbstractPlatformRandom {
    public final IndexedThreadLocal randomPool = new IndexedThreadLocal(1);

    @Override
    public final Random getImpl() {
        Object obj = this.randomPool.get();
        // A null from the pool throws NullPointerException here, before any random value is
        // produced.
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        return (Random) obj;
    }
}
