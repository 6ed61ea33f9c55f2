package app.core;

public final class BooleanStateProvider implements EnabledProvider {
    public TabStateHolder settings;
    public final ScrollHost scrollHost;

    public BooleanStateProvider(TabStateHolder holder, ScrollHost player) {
        this.settings = holder;
        this.scrollHost = player;
    }

    @Override
    public final boolean isEnabled() {
        // Enabled exactly while the scroll host's controller is active; settings plays no part.
        return this.scrollHost.getController().isActive();
    }
}
