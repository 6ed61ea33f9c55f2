package app.core;

/**
 * A member of a ListenerGroup; DisposableAction case 2 removes it from the group.
 */
public interface GroupListener {
}
