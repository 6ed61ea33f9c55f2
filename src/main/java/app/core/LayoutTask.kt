package app.core

class LayoutTask(
    private val listener: SessionListener,
    private val target: SelectionManager,
) {
    suspend operator fun invoke() {
        // The awaited events are handled with a SelectionTask on target.
        val task = SelectionTask(target, 1)
        DelayHelper.awaitEvents(listener, null, task, 7)
    }
}
