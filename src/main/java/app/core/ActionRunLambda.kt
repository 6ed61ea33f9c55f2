package app.core

/**
 * Runs the suspending action of the captured [ActionRunner2].
 */
class ActionRunLambda(
    private val actionRunner: ActionRunner2,
) {
    suspend operator fun invoke() {
        // Suspends until run completes; any exception it throws reaches the caller.
        actionRunner.run()
    }
}
