package app.core;

/**
 * A built-in page opened through ActionDispatcher selector 7. It is stateless, so the one shared
 * INSTANCE serves every use.
 */
public final class DeployResultData extends BackEntry {
    public static final DeployResultData INSTANCE = new DeployResultData();
}
