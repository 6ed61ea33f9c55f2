/*
 * Produces Compose stack trace frames for an Integer argument and reports whether source
 * information is enabled.
 */
package app.core;

import java.util.List;
import androidx.compose.runtime.tooling.ComposeStackTraceFrame;

public abstract interface StackTraceProvider {

    public abstract List<ComposeStackTraceFrame> buildStackTrace(final Integer num);

    boolean getSourceInformationEnabled();
}
