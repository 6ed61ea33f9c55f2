package app.core;

public final class PathOutlineProvider extends OutlineProviderBase {
    public final ComposePath path;

    public PathOutlineProvider(ComposePath composePath) {
        this.path = composePath;
    }

    /**
     * Outline is the path's current bounds, recomputed on each call.
     */
    @Override
    public final ContinuationState getOutline() {
        return this.path.getBounds();
    }
}
