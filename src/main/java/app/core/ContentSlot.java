package app.core;

/**
 * One slot of a ContentWithContainer (its content or its container). It declares no members: nothing that is built calls any.
 */
public interface ContentSlot {
}
