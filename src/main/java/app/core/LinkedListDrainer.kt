package app.core

import kotlinx.coroutines.internal.LockFreeLinkedListNode
import app.core.AL
import app.core.Al
import app.core.kO
import app.core.zl

/**
 * 依次产出 job 状态中各子节点所持有的 job：
 * - 状态本身是子节点：只产出它；
 * - 状态有节点链表：沿链表遍历一圈，产出其中的子节点。
 */
suspend fun SequenceScope<Al>.yieldChildJobs(job: kO) {
    val state = job.state
    if (state is zl) {
        yield(state.U)
        return
    }
    if (state !is AL) return
    val list = state.b() ?: return
    var node = list.next as LockFreeLinkedListNode
    // The list is circular with its head as the sentinel, so the walk stops on reaching the head
    // again and never yields the head itself.
    while (node != list) {
        if (node is zl) {
            yield(node.U)
        }
        node = node.nextNode
    }
}
