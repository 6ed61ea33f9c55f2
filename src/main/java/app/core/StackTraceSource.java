package app.core;

/**
 * The group a stack trace is built for, named by its index.
 */
public final class StackTraceSource {
    public final Integer groupIndex;

    public StackTraceSource(Integer groupIndex) {
        this.groupIndex = groupIndex;
    }
}
