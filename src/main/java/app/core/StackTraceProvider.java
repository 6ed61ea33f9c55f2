package app.core;

import java.util.List;

/**
 * Builds stack frames for a number and reports whether source information is enabled.
 */
public abstract interface StackTraceProvider {

    public abstract List<StackFrame> buildStackTrace(final Integer num);

    boolean getSourceInformationEnabled();
}
