package app.core;

/**
 * The two places a back registration can go, as DisposableAction case 0 reads them: primary when
 * set takes precedence, and secondary is used only without it. At least one must be set.
 */
public final class BackAction {
    public final Object primary;
    public final Object secondary;

    public BackAction(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
