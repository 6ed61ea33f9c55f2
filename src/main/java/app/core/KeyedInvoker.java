/*
 * A deferred call that, when invoked, feeds sink one key/value pair built from a single
 * LocalVideoItem. The key is the item's URI string and the value is whatever keySelector returns
 * for that item.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class KeyedInvoker implements Function0 {
    public final Function2 sink;
    public final LocalVideoItem item;
    public final Function1 keySelector;

    public KeyedInvoker(Function2 sink, LocalVideoItem item, Function1 keySelector) {
        this.sink = sink;
        this.item = item;
        this.keySelector = keySelector;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function2 sink = this.sink;
        LocalVideoItem localVideoItem = this.item;
        String key = localVideoItem.uri.toString();
        // Kotlin's check throws if toString returned null, so sink never receives a null key.
        Intrinsics.checkNotNullExpressionValue(key, "toString(...)");
        // keySelector runs on every invoke, so the value reflects the item at call time rather
        // than at construction.
        Object value = this.keySelector.invoke(localVideoItem);
        sink.invoke(key, value);
        return Unit.INSTANCE;
    }
}
