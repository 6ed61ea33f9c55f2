package app.core;

/**
 * Something a cleanup empties: clear drops whatever it holds.
 */
public interface ClearableEntry {
    void clear();
}
