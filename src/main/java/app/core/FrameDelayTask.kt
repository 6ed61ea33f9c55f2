package app.core

import androidx.compose.ui.geometry.Offset

class FrameDelayTask(
    private val owner: FrameOwner,
) {
    /**
     * The packed offset of holder is passed through to the owner's handler.
     */
    suspend operator fun invoke(holder: Offset): Any? = AppFlags.dispatch(owner.handler, packedOffset(holder))
}
