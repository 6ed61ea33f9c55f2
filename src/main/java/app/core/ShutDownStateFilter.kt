package app.core

class ShutDownStateFilter {
    suspend operator fun invoke(state: RecomposeScheduler.State): Boolean {
        // This returns true only for ShutDown.
        return state == RecomposeScheduler.State.ShutDown
    }
}
