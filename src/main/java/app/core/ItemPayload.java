package app.core;

/**
 * The payload an IndexedItem pairs with its index. It declares no members: nothing that is built
 * calls any.
 */
public interface ItemPayload {
}
