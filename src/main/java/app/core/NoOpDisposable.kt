package app.core

import kotlin.Unit
import androidx.compose.runtime.DisposableEffectResult

/**
 * The result of a DisposableEffect that registered nothing, so there is nothing to undo when it
 * leaves the composition. [kind] is the effect's case number in the lambda class that returns it.
 */
class NoOpDisposable(@JvmField val kind: Int) : DisposableEffectResult {
    /** Nothing was registered, so disposing releases nothing. */
    override fun dispose() = Unit
}
