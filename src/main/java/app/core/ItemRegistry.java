package app.core;

import androidx.compose.runtime.MutableState;

/**
 * Holds the observable state whose value is the lazy list's current ContentFactory.
 */
public final class ItemRegistry {
    public final MutableState contentState;

    public ItemRegistry(MutableState contentState) {
        this.contentState = contentState;
    }
}
