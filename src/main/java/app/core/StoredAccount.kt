package app.core

/**
 * The signed-in session as AccountStore keeps it: the service's bearer [token] (at least 32
 * characters), the account's [email], [expiresAt] as the service sent it (ISO time, "" when it sent
 * none), the account's display id [user] and the [deviceId] the login was made from.
 */
data class StoredAccount(
    @JvmField val token: String,
    @JvmField val email: String,
    @JvmField val expiresAt: String,
    @JvmField val user: String?,
    @JvmField val deviceId: String,
)
