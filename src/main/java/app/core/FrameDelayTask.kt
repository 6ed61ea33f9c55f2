package app.core

class FrameDelayTask(
    private val owner: FrameOwner,
) {
    /**
     * holder.value is passed through to the owner's handler.
     */
    suspend operator fun invoke(holder: DurationHolder): Any? = AppFlags.dispatch(owner.handler, holder.value)
}
