package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

/**
 * The click action of one row of the password vault list (kind 1): it stores the row's entry in
 * the state that holds the entry opened last, which the vault page shows in its detail view.
 */
public final class VaultRowAction implements Function0 {
    public final int kind;
    public final VaultEntry entry;
    public final MutableState openedEntry;

    public VaultRowAction(VaultEntry entry, MutableState openedEntry, int kind) {
        this.kind = kind;
        this.entry = entry;
        this.openedEntry = openedEntry;
    }

    @Override
    public final Object invoke() {
        this.openedEntry.setValue(this.entry);
        return Unit.INSTANCE;
    }
}
