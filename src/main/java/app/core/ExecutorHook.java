package app.core;

/**
 * The hook an ExecutorServiceAdapter is built with. It declares no members: the adapter only
 * keeps it.
 */
public interface ExecutorHook {
}
