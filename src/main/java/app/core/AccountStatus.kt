package app.core

/**
 * The account state read back from local storage by AccountRepository.status. When [signedIn] is
 * false, [error] and [errorCode] tell why when there is a reason to show (an expired session);
 * when it is true, [email], [user] (the account's display id), [expiresAt] (the server's
 * expires_at, "" when it sent none) and [deviceId] describe the stored session.
 */
data class AccountStatus(
    val signedIn: Boolean,
    val email: String? = null,
    val user: String? = null,
    val expiresAt: String? = null,
    val deviceId: String? = null,
    val error: String? = null,
    val errorCode: String? = null,
)
