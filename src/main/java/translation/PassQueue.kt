package translation

/**
 * The work queue of one page's translation passes, shared by the worker coroutines. [items] holds
 * every queued text; [pending], [done], [retried] and [inFlight] hold slots (indexes into
 * [items]). Every access goes through [lock].
 */
class PassQueue {
    val lock = Any()
    val items = ArrayList<QueueItem>()
    /** Slots not yet taken by a worker, in the order they are taken. */
    val pending = ArrayDeque<Int>()
    /** Slots whose batch has been applied (or whose text was empty). */
    val done = HashSet<Int>()
    val retried = HashSet<Int>()
    val inFlight = HashSet<Int>()

    /** How many slots are still waiting to be taken. */
    fun remaining(): Int = synchronized(lock) { pending.size }

    /**
     * Puts the pending slots in viewing order for a viewport of height [vh] scrolled to [scrollY]:
     * texts inside the viewport first, then the others by their distance from it, nearer first;
     * equal distances keep page order.
     */
    fun reorder(vh: Double, scrollY: Double) {
        synchronized(lock) {
            val bottom = scrollY + vh
            val sorted = pending.sortedWith(compareBy<Int> { slot ->
                val y = items[slot].y
                when {
                    y < scrollY -> scrollY - y
                    y > bottom -> y - bottom
                    else -> 0.0
                }
            }.thenBy { items[it].y })
            pending.clear()
            pending.addAll(sorted)
        }
    }

    /** Marks [slots] as finished: they leave [inFlight] and join [done]. */
    fun complete(slots: Collection<Int>) {
        synchronized(lock) {
            inFlight.removeAll(slots.toSet())
            done.addAll(slots)
        }
    }

    /**
     * Puts [slots] back for another try: they leave [inFlight], are recorded in [retried] and are
     * taken again after the slots already pending.
     */
    fun requeue(slots: Collection<Int>) {
        synchronized(lock) {
            for (slot in slots) {
                inFlight.remove(slot)
                retried.add(slot)
                pending.addLast(slot)
            }
        }
    }
}
