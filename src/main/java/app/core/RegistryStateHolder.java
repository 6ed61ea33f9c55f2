package app.core;

import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import java.util.Map;

/**
 * The saveable state of a lazy layout's items: the parent registry, the values restored for it and
 * the holder that keeps each item's state.
 */
public final class RegistryStateHolder {
    public final SaveableStateRegistry registry;
    public final Map restored;
    public final SaveableStateHolder holder;

    public RegistryStateHolder(SaveableStateRegistry registry, Map restored, SaveableStateHolder holder) {
        this.registry = registry;
        this.restored = restored;
        this.holder = holder;
    }
}
