package app.core

import androidx.compose.runtime.MutableState
import kotlin.Unit

/**
 * Opens the QR scan layer. [visible] is the same flag the dock's `scan` button sets; [onResult]
 * receives the text read from the code, for the host to hand to the scan layer.
 */
class UrlScanner(val visible: MutableState<Boolean>) {
    var onResult: ((String) -> Unit)? = null
        private set

    fun scan(onResult: (String) -> Unit) {
        this.onResult = onResult
        visible.value = true
    }
}
