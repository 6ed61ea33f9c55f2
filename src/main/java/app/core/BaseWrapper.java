package app.core;

/**
 * Base class of EmptyWrapper. It declares no members.
 */
public abstract class BaseWrapper {
}
