// Stand-in for an unidentified library-internal class that DefaultSettings copies; only the members the copy uses.
package app.core;

/**
 * DefaultSettings keeps WR.e, the one shared default instance, as its DEFAULT_STYLE; the copy
 * uses no other member.
 */
public final class WR {
    public static final WR e = new WR();

    private WR() {
    }
}
