package app.core;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.node.LookaheadCapablePlaceable;
import androidx.compose.ui.node.OwnerScope;

public final class BooleanStateProvider implements OwnerScope {
    public MeasureResult settings;
    public final LookaheadCapablePlaceable scrollHost;

    public BooleanStateProvider(MeasureResult holder, LookaheadCapablePlaceable player) {
        this.settings = holder;
        this.scrollHost = player;
    }

    @Override
    public final boolean isValidOwnerScope() {
        // Enabled exactly while the scroll host's coordinates are attached; settings plays no part.
        return this.scrollHost.getCoordinates().isAttached();
    }
}
