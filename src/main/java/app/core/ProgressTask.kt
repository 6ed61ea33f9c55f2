package app.core

import java.util.concurrent.Semaphore

/**
 * One download task's segment semaphore (a fair [Semaphore]) whose number of permits can be
 * changed while segments hold them. [DownloadManager2.rebalanceSegmentSlots] sets the limit of
 * every task's semaphore when a task starts or ends.
 */
class ProgressTask(private var limit: Int) : Semaphore(limit, true) {

    /**
     * Sets the number of permits to [newLimit]. A larger limit releases the extra permits at once;
     * a smaller one takes permits away, so segments wait until enough running ones have released.
     */
    @Synchronized
    fun setLimit(newLimit: Int) {
        val diff = newLimit - limit
        limit = newLimit
        if (diff > 0) release(diff) else if (diff < 0) reducePermits(-diff)
    }
}
