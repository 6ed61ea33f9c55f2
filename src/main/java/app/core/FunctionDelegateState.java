/*
 * Adapts a StateSource into a ValueProvider: getValue converts the source's current value with
 * PackedColors.packedColor, and the source itself is exposed as the function delegate.
 */
package app.core;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;

public final class FunctionDelegateState implements ValueProvider, FunctionAdapter {
    public final StateSource stateRef;

    public FunctionDelegateState(StateSource stateRef) {
        this.stateRef = stateRef;
    }

    @Override
    public final int hashCode() {
        return this.stateRef.hashCode();
    }

    @Override
    public final long getValue() {
        return PackedColors.packedColor(this.stateRef.get());
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality compares delegates, so any ValueProvider that is also a FunctionAdapter
        // wrapping an equal source matches, not only instances of this class.
        if (!(obj instanceof ValueProvider) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        return this.stateRef.equals(((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override // kotlin.jvm.internal.FunctionAdapter
    public final Function getFunctionDelegate() {
        return this.stateRef;
    }
}
