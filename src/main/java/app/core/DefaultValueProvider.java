package app.core;

import app.core.Nj0;
import kotlin.jvm.functions.Function1;

public final class DefaultValueProvider extends Nj0 {
    public static final int $stable = 0;
    private final DefaultValueHolder defaultValueHolder;

    public DefaultValueProvider(Function1 calculation) {
        // Default values come from defaultValueHolder, which is built from calculation. The lambda
        // handed to the superclass is not the source of defaults.
        super(new UnexpectedDefaultLambda(11));
        this.defaultValueHolder = new DefaultValueHolder(calculation);
    }

    /**
     * Always throws and never returns, so the Object return type only serves call sites.
     */
    private static final Object throwUnexpectedDefault() {
        throw StringFormat.y("Unexpected call to default provider");
    }

    public static Object unexpectedDefault() {
        return throwUnexpectedDefault();
    }

    @Override
    public ProvidedValueArray defaultProvidedValue$runtime(Object value) {
        // Passes value == null so that a provided null is flagged as such.
        return new ProvidedValueArray(this, value, value == null, null, null, null, true);
    }

    @Override
    public DefaultValueHolder getDefaultValueHolder$runtime() {
        return this.defaultValueHolder;
    }
}
