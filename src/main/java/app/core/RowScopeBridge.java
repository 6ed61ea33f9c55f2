package app.core;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

/**
 * Hands Kotlin callers the library's shared RowScope. Kotlin cannot name RowScopeInstance because
 * the library declares it internal, while Java sees it as an ordinary public class.
 */
public final class RowScopeBridge {
    public static final RowScope INSTANCE = RowScopeInstance.INSTANCE;

    private RowScopeBridge() {
    }
}
