package app.core;

/**
 * One value change, as ValueListener.onValueChanged receives it. It declares no members: nothing
 * that is built reads any.
 */
public interface ValueChange {
}
