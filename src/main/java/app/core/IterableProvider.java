/*
 * Iterable whose iterator type is picked by variant, with a new iterator returned on each call.
 * Variants 0, 2 and the default hand this provider to the iterator, which reads source and
 * provider from it.
 */
package app.core;

import java.util.Iterator;
import kotlin.Function;

public final class IterableProvider implements IterableSource {
    public final int variant;
    public final Object source;
    public final Function provider;

    public IterableProvider(Object obj, Function provider, int i) {
        this.variant = i;
        this.source = obj;
        this.provider = provider;
    }

    @Override
    public final Iterator iterator() {
        switch (this.variant) {
            case 0:
                return new SourceIterator(this);
            case 1:
                // Variant 1 needs source to be a FilteredIterable and provider an ElementFilter;
                // other types throw ClassCastException.
                return new FilteredIterator(new FilterSource((FilteredIterable) this.source), (ElementFilter) this.provider);
            case 2:
                return new ReverseIterator(this);
            default:
                return new ProviderIterator(this);
        }
    }
}
