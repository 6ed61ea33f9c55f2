package app.core

/**
 * A suspending action that an [ActionRunLambda] runs.
 */
fun interface ActionRunner2 {
    /** Runs the action; it returns when the action has completed. */
    suspend fun run()
}
