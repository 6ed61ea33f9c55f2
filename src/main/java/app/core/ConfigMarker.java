package app.core;

/**
 * Adds no members; it only marks a type as a ConfigBase subtype.
 */
public interface ConfigMarker extends ConfigBase {
}
