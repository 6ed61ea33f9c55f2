/*
 * Composition local whose default comes from a supplied calculation rather than a fixed value. The
 * calculation is wrapped in a ComputedValueHolder that the runtime gets from
 * getDefaultValueHolder$runtime, and defaultProvidedValue$runtime wraps values supplied for this
 * local.
 */
package app.core;

import androidx.compose.runtime.ComputedValueHolder;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import kotlin.jvm.functions.Function1;

public final class DefaultValueProvider extends ProvidableCompositionLocal {
    public static final int $stable = 0;
    private final ComputedValueHolder defaultValueHolder;

    public DefaultValueProvider(Function1 calculation) {
        super(new UnexpectedDefaultLambda(11));
        this.defaultValueHolder = new ComputedValueHolder(calculation);
    }

    /**
     * Throws instead of returning; unexpectedDefault exposes it for code paths that must not read
     * a plain default.
     */
    private static final Object throwUnexpectedDefault() {
        throw StringFormat.y("Unexpected call to default provider");
    }

    public static Object unexpectedDefault() {
        return throwUnexpectedDefault();
    }

    @Override
    public ProvidedValue defaultProvidedValue$runtime(Object value) {
        // The null check sets ProvidedValue's explicit-null flag, so providing null is kept apart
        // from providing a value.
        return new ProvidedValue(this, value, value == null, null, null, null, true);
    }

    @Override
    public ComputedValueHolder getDefaultValueHolder$runtime() {
        return this.defaultValueHolder;
    }
}
