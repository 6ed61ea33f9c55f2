/*
 * Polls the given sheet state once each time the task is invoked.
 */
package app.core

class PollTask(private val sheetState: SheetState) {

    suspend operator fun invoke() {
        sheetState.poll()
    }
}
