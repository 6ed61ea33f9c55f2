/*
 * Waits for a timeout taken from the holder's timeout service, then runs the holder's callback if
 * one is set.
 */
package app.core

import kotlinx.coroutines.delay

private class DelayedCallback<T>(private val holder: CallbackHolder<T>) {
    suspend fun run() {
        val provider = holder.getService(DelayKeys.Timeout) as DelayProvider
        val timeout = provider.delayMillis()
        delay(timeout)
        holder.callback?.invoke()
    }
}
