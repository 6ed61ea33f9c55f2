package app.core;

/**
 * Tests whether an item matches.
 */
public interface ItemPredicate {
    /**
     * Returns true when the given item passes this predicate's test.
     */
    boolean matches(Item item);
}
