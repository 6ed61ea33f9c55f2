/*
 * Runs owner's C0 with the receiving coroutine scope and the given timeout.
 */
package app.core

import app.core.Hy
import kotlinx.coroutines.CoroutineScope

/**
 * 在当前作用域里调用 [owner] 保存的挂起回调。
 */
suspend fun CoroutineScope.timedSuspendAction(owner: Hy, timeout: Long) {
    owner.C0(this, timeout)
}
