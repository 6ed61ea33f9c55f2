/*
 * Pairs a PlatformTextInputService with an AtomicReference that starts out holding null, giving
 * callers a slot that can be set and swapped atomically.
 */
package app.core;

import androidx.compose.ui.text.input.PlatformTextInputService;
import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceHolder {
    public final AtomicReference ref;

    public final PlatformTextInputService config;

    public ReferenceHolder(PlatformTextInputService config) {
        this.config = config;
        this.ref = new AtomicReference((Object) null);
    }
}
