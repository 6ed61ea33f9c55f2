/*
 * Keeps the latest layout state passed to onLayoutChanged in a Compose state, and registers an
 * observer of this node when built.
 */
package app.core;

import androidx.compose.runtime.MutableState;

public final class MutableStateHolder extends ComposeNodeBase implements LayoutAware, FocusAware {
    public SelectedTextSender sender;
    public final MutableState valueState;

    public MutableStateHolder(SelectedTextSender sender) {
        this.sender = sender;
        // Never-equal policy: setting the same object again still counts as a change for readers.
        valueState = ComposeState.mutableStateOf(null, ComposeState.neverEqualPolicy());
        StateObserver observer = new StateObserver(this, 7);
        SnapshotPolicy policy = Snapshots.INSTANCE;
        registerObserver(new ObserverRegistration(null, null, observer));
    }

    @Override
    public final void onLayoutChanged(final DelegatingState delegatingState) {
        valueState.setValue(delegatingState);
    }
}
