/*
 * A single shared holder for an observable string map and a debug flag.
 */
package app.core

import androidx.compose.runtime.mutableStateOf

object GlobalState {
    val stateFlag = mutableStateOf<Map<String, String>>(emptyMap())
    var debugEnabled = false
}
