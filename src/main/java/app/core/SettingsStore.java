package app.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * The current Settings as a state. It starts with window changes allowed, and nothing in the app
 * sets another value.
 */
public final class SettingsStore {
    public static final MutableState settings =
            SnapshotStateKt.mutableStateOf(new Settings(false), SnapshotStateKt.structuralEqualityPolicy());

    private SettingsStore() {
    }
}
