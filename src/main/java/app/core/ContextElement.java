/*
 * Provides a coroutine context element whose instances all share the one static ContextKey. A
 * context keeps at most one element per key, so adding a second ContextElement replaces the first.
 * get or minusKey with Key finds or removes whichever instance is present.
 */
package app.core;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function2;

/**
 * Coroutine context element identified by the single shared Key. fold, get, minusKey and plus all
 * delegate to the CoroutineContext.Element defaults.
 */
public final class ContextElement implements CoroutineContext.Element {
    /**
     * getKey returns this single instance, so a lookup with it matches any ContextElement.
     */
    public static final ContextKey Key = new ContextKey(null);

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return (R) CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(Key<E> key) {
        return (E) CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public CoroutineContext minusKey(Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public Key getKey() {
        return Key;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }

    public static final class ContextKey implements Key {
        /**
         * The marker argument is ignored; Key's initializer passes null.
         */
        public ContextKey(DefaultConstructorMarker marker) {
            this();
        }

        private ContextKey() {
        }
    }
}
