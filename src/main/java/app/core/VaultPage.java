package app.core;

/**
 * The password vault page opened on one vault entry; entryId is the id of that entry.
 */
public final class VaultPage extends BackEntry {
    public final String entryId;

    public VaultPage(String entryId) {
        this.entryId = entryId;
    }
}
