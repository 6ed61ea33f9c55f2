package app.core;

/**
 * The owner a WeakTaskHolder is registered with. It declares no members: nothing that is built calls any.
 */
public interface TaskRegistry {
}
