/*
 * Keeps a coroutine context as a chain that leans to the left. Each node holds one element plus
 * the context to its left, and the leftmost tail is a single element. Lookups walk leftward, and
 * fold visits elements starting at the leftmost. minusKey rebuilds only the part of the chain that
 * changes. plus folds the incoming elements in, replacing any element with the same key. Equality
 * ignores order and compares size and membership.
 */
package app.core

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext(
    val element: Element, val left: CoroutineContext
) : CoroutineContext, Serializable {
    /**
     * Checks this node's element first, then moves left. The last left is not combined, so its own
     * get gives the final answer.
     */
    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    /**
     * The left side is folded first, so for the chain [A, B] the operation sees A and then B.
     */
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: Key<*>): CoroutineContext {
        // If this node's element has the key, dropping it leaves exactly the left side.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // The same left instance means the key was not found anywhere, so this node is
            // returned and nothing is allocated.
            newLeft === left -> this
            // For example, [A, B] minus A's key leaves an empty left, so the result is B alone
            // instead of a node around an empty context.
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    // Number of elements in the chain; a combined context holds at least two.
    private fun size(): Int {
        var cur = this
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    private fun contains(element: Element): Boolean = get(element.key) == element

    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // The tail of a chain is always a single element, because minusKey and plus never
                // leave an empty context on the left.
                return contains(next as Element)
            }
        }
    }

    /**
     * Order does not matter here: [A, B] equals [B, A], since both have two elements and each
     * element is found under its own key.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is CombinedContext && other.size() == size() && other.containsAll(this)

    /**
     * Unrolled, this is the sum of every element's hash, so it stays independent of order, the
     * same as equals.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    /**
     * Prints the elements from leftmost to rightmost, for example "[A, B]".
     */
    override fun toString(): String = "[" + fold("") { acc: String, element: Element ->
        if (acc.isEmpty()) "$element" else "$acc, $element"
    } + "]"

    override fun plus(context: CoroutineContext): CoroutineContext = if (context === EmptyCoroutineContext) this
    else context.fold<CoroutineContext>(this) { acc, element ->
        val removed = acc.minusKey(element.key)
        // Each incoming element first removes any element with its key and then becomes the new
        // outermost node. If the removal leaves nothing, the element stands alone.
        if (removed === EmptyCoroutineContext) element else CombinedContext(element, removed)
    }
}
