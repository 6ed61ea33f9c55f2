package app.core;

/**
 * An item an ItemPredicate tests. It declares no members: nothing that is built calls any.
 */
public interface Item {
}
