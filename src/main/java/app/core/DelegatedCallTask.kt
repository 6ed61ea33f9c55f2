package app.core
import androidx.compose.foundation.interaction.MutableInteractionSource

internal class DelegatedCallTask(
    private val source: MutableInteractionSource,
    private val request: LongValueWrapper
) {
    /**
     * Emits request into source, adding no handling.
     */
    suspend fun run() = source.emit(request)
}
