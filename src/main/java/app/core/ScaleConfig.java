/*
 * Immutable pair of a nullable scale and its options.
 */
package app.core;

public final class ScaleConfig {
    public final Float scale;
    public final ScaleOptions config;

    public ScaleConfig(Float f, ScaleOptions scaleOptions) {
        this.scale = f;
        this.config = scaleOptions;
    }
}
