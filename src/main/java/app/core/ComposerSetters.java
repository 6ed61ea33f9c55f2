package app.core;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The composer-side updater of a layout node being emitted, under the name some Java composables
 * use. Every call does what the same call of OG0 does (the library's Updater through its public
 * API).
 */
public final class ComposerSetters {
    private ComposerSetters() {
    }

    /** The updater of the node being composed is the composer itself; it is returned unchanged. */
    public static Composer constructor_impl(Composer composer) {
        return OG0.constructor_impl(composer);
    }

    /** Runs block on the node at every composition. */
    public static void reconcile_impl(Composer composer, Function1 block) {
        OG0.reconcile_impl(composer, block);
    }

    /**
     * Runs block with value on the node when the node is new or value differs from the value
     * given last time.
     */
    public static void set_impl_2(Composer composer, Object value, Function2 block) {
        OG0.set_impl_2(composer, value, block);
    }
}
