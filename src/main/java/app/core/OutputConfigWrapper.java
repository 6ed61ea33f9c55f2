/*
 * Wraps a camera2 OutputConfiguration with a mutable generation counter starting at 1; two
 * wrappers are equal only when both configuration and generation match, so changing generation
 * makes an otherwise equal wrapper distinct and changes its hash.
 */
package app.core;

import android.hardware.camera2.params.OutputConfiguration;

import java.util.Objects;

public final class OutputConfigWrapper {

    public final OutputConfiguration configuration;
    public long generation = 1;

    public OutputConfigWrapper(OutputConfiguration configuration) {
        this.configuration = configuration;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof OutputConfigWrapper)) {
            return false;
        }
        OutputConfigWrapper other = (OutputConfigWrapper) obj;
        return Objects.equals(configuration, other.configuration) && generation == other.generation;
    }

    @Override
    public final int hashCode() {
        // configuration must be non-null here, while equals accepts null through Objects.equals.
        int result = configuration.hashCode() ^ 31;
        return (int) (generation ^ (generation >>> 32)) ^ ((result << 5) - result);
    }
}
