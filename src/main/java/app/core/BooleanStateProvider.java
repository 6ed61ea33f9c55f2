package app.core;
import androidx.compose.ui.layout.MeasureResult;

public final class BooleanStateProvider implements EnabledProvider {
    public MeasureResult settings;
    public final ScrollHost scrollHost;

    public BooleanStateProvider(MeasureResult holder, ScrollHost player) {
        this.settings = holder;
        this.scrollHost = player;
    }

    @Override
    public final boolean isEnabled() {
        // Enabled exactly while the scroll host's controller is active; settings plays no part.
        return this.scrollHost.getController().isActive();
    }
}
