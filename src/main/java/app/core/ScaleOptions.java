package app.core;

/**
 * The options a ScaleConfig pairs with its scale. It declares no members: nothing that is built calls any.
 */
public interface ScaleOptions {
}
