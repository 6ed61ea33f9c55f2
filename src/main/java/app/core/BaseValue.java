package app.core;

/**
 * Base class of TypedValue2. It declares no members.
 */
public abstract class BaseValue {
}
