package app.core;

/**
 * Base class of KeyedEntry2. It declares no members.
 */
public abstract class EntryBase {
}
