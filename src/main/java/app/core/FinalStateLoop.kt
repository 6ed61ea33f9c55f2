/*
 * Keeps a pointer-input block suspended forever, reading each Final-pass event without consuming
 * it.
 */
package app.core

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

/**
 * 持续在 Final 阶段等待指针事件（不消费）。
 */
suspend fun AwaitPointerEventScope.runFinalStateLoop(): Nothing {
    while (true) {
        awaitPointerEvent(PointerEventPass.Final)
    }
}
