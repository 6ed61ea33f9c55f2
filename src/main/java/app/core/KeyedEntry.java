package app.core;

import app.core.Mr;

/**
 * Entries are identified by the key that getKey returns.
 */
public interface KeyedEntry extends Mr {
    EntryKey getKey();
}
