package app.core

import androidx.compose.runtime.Recomposer as RecomposeScheduler

class ShutDownStateFilter {
    suspend operator fun invoke(state: RecomposeScheduler.State): Boolean {
        // This returns true only for ShutDown.
        return state == RecomposeScheduler.State.ShutDown
    }
}
