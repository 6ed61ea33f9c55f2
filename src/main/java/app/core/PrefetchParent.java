package app.core;

/**
 * The controller a NestedPrefetchController reports to. It declares no members: nothing that is built calls any.
 */
public interface PrefetchParent {
}
