/*
 * Returns true only when the recomposer state is exactly ShutDown.
 */
package app.core

import androidx.compose.runtime.Recomposer

class ShutDownStateFilter {
    suspend operator fun invoke(state: Recomposer.State): Boolean {
        return state == Recomposer.State.ShutDown
    }
}
