package app.core;

/**
 * A measurement passed to a layout cache or size tracker; they read nothing from it themselves.
 */
public final class Measurement {
}
