/*
 * An immutable record of one stack frame entry. It holds whether the frame is a call and whether
 * it is inline, plus the function name, source file, inline parameters, package hash, source
 * locations and raw data. All values come from the constructor and are exposed through getters.
 */
package app.core;

import java.util.List;

public final class StackFrameRecord {
    public static final int $stable = 8;
    private final String functionName;
    private final boolean isCall;
    private final boolean isInline;
    private final List<SourceLocation> locations;
    private final String packageHash;
    private final List<InlineParameter> parameters;
    private final String rawData;
    private final String sourceFile;

    public final String getFunctionName() {
        return this.functionName;
    }

    public final List<SourceLocation> getLocations() {
        return this.locations;
    }

    public final String getPackageHash() {
        return this.packageHash;
    }

    public final List<InlineParameter> getParameters() {
        return this.parameters;
    }

    public final String getRawData() {
        return this.rawData;
    }

    public final String getSourceFile() {
        return this.sourceFile;
    }

    public final boolean isCall() {
        return this.isCall;
    }

    public final boolean isInline() {
        return this.isInline;
    }

    /**
     * The lists are stored as given, without copying, so any later change to them by the caller
     * shows through the getters.
     */
    public StackFrameRecord(boolean isCall, boolean isInline, String functionName, String sourceFile, List<InlineParameter> parameters, String packageHash, List<SourceLocation> locations, String rawData) {
        this.isCall = isCall;
        this.isInline = isInline;
        this.functionName = functionName;
        this.sourceFile = sourceFile;
        this.parameters = parameters;
        this.packageHash = packageHash;
        this.locations = locations;
        this.rawData = rawData;
    }
}
