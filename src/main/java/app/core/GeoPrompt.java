package app.core;

import kotlin.jvm.functions.Function2;

/**
 * What the site-location permission dialog (GeoPermissionAsk, SwitchFunction2 kind 22) shows
 * above its fixed explanation of what location is used for: content is a composable body
 * (composer, changed flags) drawn first in the dialog's text column.
 */
public final class GeoPrompt {
    public final Function2 content;

    public GeoPrompt(Function2 content) {
        this.content = content;
    }
}
