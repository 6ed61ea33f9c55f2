package app.core;

/**
 * The About and update page (关于与更新), opened from the settings row of that name. It is
 * stateless, so the one shared INSTANCE serves every use.
 */
public final class AboutPage extends BackEntry {
    public static final AboutPage INSTANCE = new AboutPage();
}
