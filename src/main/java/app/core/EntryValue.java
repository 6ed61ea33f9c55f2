package app.core;

/**
 * The value of a KeyedEntry2. It declares no members: nothing that is built calls any.
 */
public interface EntryValue {
}
