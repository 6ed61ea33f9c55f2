/*
 * Holds a shared, package-visible zero-length StackTraceElement array.
 */
package app.core;

public abstract class EmptyStackTrace {

    static final StackTraceElement[] EmptyStackTraceElements = new StackTraceElement[0];
}
