/*
 * Declares a final subclass of BaseWrapper that adds no members of its own.
 */
package app.core;

public final class EmptyWrapper extends BaseWrapper {}
