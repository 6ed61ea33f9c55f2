package app.core;

/**
 * Base class of AbstractBase. It declares no members: nothing that is built calls any on it.
 */
public abstract class ValueSink {
}
