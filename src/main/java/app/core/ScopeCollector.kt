/*
 * Collecting in a coroutine scope hands the handler a retry block built from the stored policy.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

internal class ScopeCollector<T>(
    private val handler: SessionListener<T>,
    private val policy: RetryPolicy
) {
    suspend fun CoroutineScope.collectScope() {
        handler.retry(RetryBlock(policy))
    }
}
