package app.core

import androidx.compose.runtime.State

/**
 * Reads a position held in a state, as a no-argument function; kind selects the body. Kind 0 is
 * the animated magnifier position handed to the platform magnifier (ContentLambda2 kind 7): each
 * call returns the state's current value, so a reader in a draw or layout pass follows the
 * animation.
 */
class PositionReader(private val state: State<*>, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = state.value
}
