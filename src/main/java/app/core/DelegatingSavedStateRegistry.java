package app.core;

import java.util.Map;
import kotlin.jvm.functions.Function0;

/**
 * Every registry call is forwarded unchanged to the delegate. None of these methods call the
 * provider.
 */
public final class DelegatingSavedStateRegistry implements SavedStateRegistry {

    public final SavedStateRegistry delegate;
    public final DisposeCallback provider;

    public DelegatingSavedStateRegistry(SavedStateRegistry delegate, DisposeCallback provider) {
        this.delegate = delegate;
        this.provider = provider;
    }

    @Override
    public final boolean canBeSaved(Object value) {
        return delegate.canBeSaved(value);
    }

    @Override
    public final Object consumeRestored(String key) {
        return delegate.consumeRestored(key);
    }

    @Override
    public final Map performSave() {
        return delegate.performSave();
    }

    @Override
    public final RegistryEntry registerProvider(String key, Function0 valueProvider) {
        return delegate.registerProvider(key, valueProvider);
    }
}
