/*
 * Yields the child jobs of a coroutine Job by reading its internal state: a lone child handle is
 * yielded directly, and otherwise each child handle in the state's node list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.core

import kotlinx.coroutines.internal.LockFreeLinkedListNode
import kotlinx.coroutines.Incomplete
import kotlinx.coroutines.ChildJob
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.ChildHandleNode

/**
 * 依次产出 job 状态中各子节点所持有的 job：
 * - 状态本身是子节点：只产出它；
 * - 状态有节点链表：沿链表遍历一圈，产出其中的子节点。
 */
suspend fun SequenceScope<ChildJob>.yieldChildJobs(job: JobSupport) {
    val state = job.state
    if (state is ChildHandleNode) {
        yield(state.childJob)
        return
    }
    if (state !is Incomplete) return
    val list = state.list ?: return
    var node = list.next as LockFreeLinkedListNode
    // The list is circular with itself as head, so reaching it again ends one full pass.
    while (node != list) {
        if (node is ChildHandleNode) {
            yield(node.childJob)
        }
        node = node.nextNode
    }
}
