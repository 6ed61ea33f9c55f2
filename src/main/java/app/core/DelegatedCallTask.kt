package app.core

internal class DelegatedCallTask(
    private val source: FlowSource,
    private val request: LongValueWrapper
) {
    /**
     * Returns whatever source.fetch yields for request, adding no handling.
     */
    suspend fun run() = source.fetch(request)
}
