package app.core;

/**
 * The context data a ConfigContext pairs with its config list. It declares no members: nothing that is built calls any.
 */
public interface ContextData {
}
