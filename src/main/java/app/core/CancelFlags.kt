package app.core

import java.util.concurrent.atomic.AtomicBoolean

/**
 * The pause and stop flags of one running download, kept in [DownloadManager2.sessions] under the
 * task key. The segment loops check them at every checkpoint: a set [pauseFlag] ends them with
 * [PauseException], a set [stopFlag] with [StopException].
 */
class CancelFlags {
    /** Set to pause the download; the task then waits in [DownloadManager2]'s pending requests. */
    @JvmField val pauseFlag = AtomicBoolean(false)

    /** Set to stop the download for good. */
    @JvmField val stopFlag = AtomicBoolean(false)

    /** The pause flag under the name the download list's pause action uses. */
    @JvmField val cancelled: AtomicBoolean = pauseFlag
}
