// Stand-in for an unidentified library-internal class copied into SwitchLambda2; only the members the copy uses.
package app.core;

import androidx.compose.runtime.State;

/**
 * The state SwitchLambda2 kind 22 scales a size by; its field X holds the scale (a Float state).
 * Nothing in the app builds one.
 */
public final class eE0 {
    public final State X;

    private eE0(State X) {
        this.X = X;
    }
}
