/*
 * Sets isLoading true after a 450 ms wait if loadState was LOADING when called; otherwise it
 * clears isLoading at once.
 */
package app.core

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.updateLoadingState(
    loadState: MutableState<LoadState>,
    isLoading: MutableState<Boolean>
) {
    if (loadState.value == LoadState.LOADING) {
        delay(450L)
        isLoading.value = true
        return
    }
    isLoading.value = false
}
