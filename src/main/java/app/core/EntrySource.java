package app.core;

/**
 * The source of a KeyedEntry2. It declares no members: nothing that is built calls any.
 */
public interface EntrySource {
}
