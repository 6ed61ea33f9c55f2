package app.core

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

/**
 * The composer-side updater of a node being emitted, under the name the Java composables use. The
 * library's `Updater` is a value class whose members Java cannot call, so each call is made here
 * through its public Kotlin API.
 */
object OG0 {
    /** The updater of the node being composed is the composer itself; it is returned unchanged. */
    @JvmStatic
    fun constructor_impl(composer: Composer): Composer = composer

    /**
     * Runs [block] with [value] on the node when the node is new or [value] differs from the
     * value given last time, as the library's `Updater.set` does.
     */
    @JvmStatic
    fun set_impl_2(composer: Composer, value: Any?, block: Function2<Any?, Any?, kotlin.Unit>) {
        Updater<Any?>(composer).set(value, block)
    }

    /** Runs [block] on the node at every composition, as the library's `Updater.reconcile` does. */
    @JvmStatic
    fun reconcile_impl(composer: Composer, block: Function1<Any?, kotlin.Unit>) {
        Updater<Any?>(composer).reconcile(block)
    }
}
