package app.core;

/**
 * A source location of a StackFrameRecord (the record's locations list). It declares no members: nothing that is built calls any.
 */
public interface SourceLocation {
}
