/*
 * Suspends until sheet.settle() returns, then passes its result through.
 */
package app.core

internal class DelegatedCollectTask(private val sheet: SheetState) {
    suspend fun run() = sheet.settle()
}
