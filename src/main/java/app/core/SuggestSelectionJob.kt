/*
 * Asks a TextClassifier to turn a packed start/end range into a suggested selection, using the
 * host's locales. On API 31 and above the request also asks for a classification. When none comes
 * back, which is always the case below API 31, fallbackSelection handles the result. Either way,
 * the suggested range is returned packed as a Position.
 */
package app.core

import android.os.Build
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection
import kotlinx.coroutines.sync.withLock

class SuggestSelectionJob(
    private val text: CharSequence,
    private val range: Long,
    private val host: SyncSource,
) {
    suspend fun run(classifier: TextClassifier): Position {
        val s0 = start(range)
        val e0 = end(range)
        val request = TextSelection.Request.Builder(text, s0, e0)
            .setDefaultLocales(host.locales())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Api31Compat.setIncludeTextClassification(request)
        }
        val selection = classifier.suggestSelection(request.build())
        val packed = packTextRange(selection.selectionStartIndex, selection.selectionEndIndex)
        val classification = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            selection.textClassification
        } else null
        if (classification == null) {
            // 拿不到 TextClassification 时走回退处理
            fallbackSelection(host, text, packed, classifier)
        } else {
            // Writes go through the host mutex so they cannot interleave with other writers of
            // host.state.
            host.mutex.withLock {
                host.state.value = TextClassificationState(text, packed, classification)
            }
        }
        return Position(packed)
    }
}
