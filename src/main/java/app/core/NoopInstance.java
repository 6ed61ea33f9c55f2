package app.core;

/**
 * The workspaces page; the host hands it the workspace list. It is stateless, so the one shared
 * INSTANCE serves every use.
 */
public final class NoopInstance extends BackEntry {
    public static final NoopInstance INSTANCE = new NoopInstance();
}
