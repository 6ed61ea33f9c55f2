package app.core;

/**
 * The target a WeakTaskHolder holds weakly. It declares no members: nothing that is built calls any.
 */
public interface TaskCallback {
}
