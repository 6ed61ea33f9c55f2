// Stand-in for an unidentified library-internal class that CodecTypeFilter copies (its variant-2 constructor); only the members the copy uses.
package app.core;

/** The argument of CodecTypeFilter's variant-2 constructor, which does not read it. Nothing in the app builds one. */
public final class FilterConfig {
    private FilterConfig() {
    }
}
