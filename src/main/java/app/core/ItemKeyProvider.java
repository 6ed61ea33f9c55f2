package app.core;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * A state flow and its read-only view. Kind 20 holds PlayerController2's session state, which
 * starts as an inactive session without media: the same value PlayerController2.reset writes.
 */
public final class ItemKeyProvider {
    public final int kind;
    public final MutableStateFlow mutableState;
    public final StateFlow state;

    public ItemKeyProvider(int kind) {
        this.kind = kind;
        this.mutableState = StateFlowKt.MutableStateFlow(new PlayerSessionState(null, null, 524287));
        this.state = FlowKt.asStateFlow(this.mutableState);
    }
}
