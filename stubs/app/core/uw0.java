// Stand-in for an unidentified library-internal class that LayoutUtils copies; only the members the copy uses.
package app.core;

/**
 * The receiver type of LayoutUtils.resolve and resolveWithFallback. LayoutUtils reads none of its
 * members, and nothing in the app builds one.
 */
public interface uw0 {
}
