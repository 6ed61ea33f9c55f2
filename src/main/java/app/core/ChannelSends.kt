package app.core

import kotlinx.coroutines.channels.SendChannel

/**
 * Channel sends for Java callers, which can't call trySend under its Kotlin name.
 */
object ChannelSends {
    /** Offers [element] to [channel] without waiting; true when the channel took it. */
    @JvmStatic
    fun trySend(channel: SendChannel<Any?>, element: Any?): Boolean = channel.trySend(element).isSuccess
}
