package app.core;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

/**
 * The item provider a lazy layout hands to its LazyLayoutItemContentFactory: each call reads the
 * state that holds the layout's latest item-provider function and returns what that function gives
 * now, so the factory always sees the items of the last composition. kind is the lambda number
 * the caller passes (2); it does not change what invoke does.
 */
public final class CurrentItemProvider implements Function0 {
    public final State state;
    public final int kind;

    public CurrentItemProvider(State state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return ((Function0) this.state.getValue()).invoke();
    }
}
