/*
 * SaveableStateRegistry that forwards each of its four operations unchanged to the wrapped
 * delegate, so saving, restoring and provider registration behave exactly as the delegate's do.
 */
package app.core;

import java.util.Map;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.saveable.SaveableStateRegistry;

public final class DelegatingSavedStateRegistry implements SaveableStateRegistry {

    public final SaveableStateRegistry delegate;
    public final Function0 provider;

    public DelegatingSavedStateRegistry(SaveableStateRegistry delegate, Function0 provider) {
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

    /**
     * The returned Entry comes straight from the delegate, so unregistering through it acts on the
     * delegate's registry.
     */
    @Override
    public final SaveableStateRegistry.Entry registerProvider(String key, Function0 valueProvider) {
        return delegate.registerProvider(key, valueProvider);
    }
}
