package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the stack trace of one group from a provider.
 */
public final class StackTraceModels {
    private StackTraceModels() {
    }

    /**
     * Returns the provider's frames for the source's group, cut to the options' frame limit. When
     * the provider has source information turned off, the trace is empty.
     */
    public static List create(StackTraceSource source, StackTraceOptions options, StackTraceProvider provider) {
        if (!provider.getSourceInformationEnabled()) {
            return new ArrayList();
        }
        List frames = provider.buildStackTrace(source.groupIndex);
        if (frames.size() > options.maxFrames) {
            return new ArrayList(frames.subList(0, options.maxFrames));
        }
        return frames;
    }
}
