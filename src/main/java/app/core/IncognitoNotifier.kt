/*
 * After 300 ms, sends a fixed notice to onMessage, only when map["incognito"] is exactly true.
 */
package app.core

import kotlinx.coroutines.delay
import kotlin.Unit

internal class IncognitoNotifier(
    private val map: Map<String, Any?>,
    private val onMessage: (String) -> Unit
) {
    suspend fun run() {
        if (map["incognito"] == true) {
            delay(300)
            onMessage("无痕浏览已开启：不记录历史与表单")
        }
    }
}
