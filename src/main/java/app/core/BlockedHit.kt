package app.core

/**
 * One request blocked by [com.lannoro.ui.AdBlocker]: the request's host, its path (already cut to
 * 80 characters by the blocker), whether a tracker rule matched rather than an ad rule, the rule
 * that matched and the wall-clock time of the block in milliseconds.
 *
 * A data class, so two snapshots of the recent list compare equal when every hit matches.
 */
data class BlockedHit(
    val host: String,
    val path: String,
    val isTrack: Boolean,
    val rule: String,
    val time: Long,
)
