package app.core;

/**
 * What the player session returns to when it closes. BROWSER_PAGE is the browser page it was
 * opened from.
 */
public enum RevealMode {
    BROWSER_PAGE
}
