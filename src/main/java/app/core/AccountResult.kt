package app.core

/**
 * The outcome of an account call. [ok] tells success; [message] is the text to show and
 * [errorCode] the server's or the client's code for a failure (also kept after a logout that could
 * not reach the server). A single sign-on call fills [ssoTicket]; a login fills [status] with the
 * account status read back from storage. [httpStatus] is the HTTP status of a failed call when the
 * caller records it, and 0 otherwise.
 */
data class AccountResult(
    @JvmField val ok: Boolean,
    @JvmField val message: String? = null,
    @JvmField val errorCode: String? = null,
    @JvmField val ssoTicket: String? = null,
    @JvmField val httpStatus: Int = 0,
    @JvmField val status: AccountStatus? = null,
)
