/*
 * Wraps a camera2 OutputConfiguration together with a mutable session id and a version that starts
 * at 1. equals and hashCode both use all three, so changing sessionId or version changes the hash
 * of an instance already stored in a hash-based set or map.
 */
package app.core;

import android.hardware.camera2.params.OutputConfiguration;

import java.util.Objects;

public final class OutputConfigHolder {
    public String sessionId;
    public long version = 1;
    public final OutputConfiguration config;

    public OutputConfigHolder(OutputConfiguration config) {
        this.config = config;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof OutputConfigHolder)) return false;
        OutputConfigHolder that = (OutputConfigHolder) other;
        return Objects.equals(this.config, that.config) &&
                this.version == that.version &&
                Objects.equals(this.sessionId, that.sessionId);
    }

    @Override
    public final int hashCode() {
        int result = config.hashCode() ^ 31;
        result = (sessionId == null ? 0 : sessionId.hashCode()) ^ ((result << 5) - result);
        result = (result << 5) - result;
        return Long.hashCode(version) ^ result;
    }
}
