package app.core;

/**
 * One segment of a ResourceKey. It declares no members: nothing that is built calls any.
 */
public interface ResourceSegment {
}
