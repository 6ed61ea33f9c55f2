package app.core;

/**
 * Base class of LongValueState. It declares no members.
 */
public abstract class StateBase {
}
