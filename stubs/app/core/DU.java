// Stand-in for an unidentified library-internal class that ComposeLambda4.kt copies; only the members the copy uses.
package app.core;

/**
 * A pointer-gesture lambda of the text-selection gestures that holds the touch-selection observer
 * R (in AppUtils2.kt it was built over the observer of a long-press drag). ComposeLambda4 kind 2
 * starts a selection through R at a pointer's position. Only the library builds one, so nothing
 * in the app does.
 */
public final class DU {
    public final tA0 R;

    private DU(tA0 r) {
        this.R = r;
    }
}
