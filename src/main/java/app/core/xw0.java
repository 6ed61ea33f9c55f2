package app.core;

/**
 * An opaque value that LayoutUtils passes through. LayoutUtils reads none of its members.
 */
public interface xw0 {
}
