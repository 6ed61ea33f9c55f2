package app.core

import kotlinx.coroutines.CoroutineScope
import kotlin.Unit

class RetryCoroutine(
    private val scope: RetryPolicy,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val offset = ScrollDefaults.itemOffset
        // Nothing to scroll to when there are no items.
        if (scope.itemCount() - 1 < 0) return
        // Scrolls to the last index, itemCount() - 1, e.g. 4 for five items.
        Scrolling.scrollToIndex(scope, scope.itemCount() - 1)
    }
}
