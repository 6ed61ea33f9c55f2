/*
 * Two factories for UriLoader: a no-argument fallback and one built from a spec and a config.
 */
package app.core;

public interface LayoutProvider {
    UriLoader createFallback();

    UriLoader createLayout(LayoutSpec spec, LayoutConfig config);
}
