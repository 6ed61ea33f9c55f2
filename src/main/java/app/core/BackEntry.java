package app.core;

/**
 * A built-in page that can stand over the browser: each page kind is a subclass (most are
 * stateless singletons such as DefaultHolder or NoOpPlaceholder). Pages opened over a tab are kept
 * in order as that tab's back entries, and the host picks what to draw by the runtime type of the
 * page, so the base class declares no state of its own.
 */
public abstract class BackEntry {
}
