package app.core

/**
 * One saved login in the password vault. [host] is the site key (host with its port, no scheme or
 * path) and also serves as the entry's title; [id] is a random UUID. Times are epoch milliseconds.
 */
data class VaultEntry(
    @JvmField val id: String,
    @JvmField val host: String,
    @JvmField val username: String,
    @JvmField val password: String,
    @JvmField val note: String,
    @JvmField val createdAt: Long,
    @JvmField val updatedAt: Long,
)
