package app.core

/**
 * What the browser screen shows of the account: whether one is signed in, and the signed-in
 * [user]. It is built from the [AccountStatus] that AccountRepository reads from storage.
 */
data class AccountInfo(
    val isSignedIn: Boolean,
    val user: User? = null,
) {
    /** The signed-in user: [name] is the display id, or the e-mail address when there is none. */
    data class User(val name: String, val email: String)

    companion object {
        /** The screen's view of [status]; a signed-out status has no user. */
        @JvmStatic
        fun from(status: AccountStatus): AccountInfo {
            if (!status.signedIn) return AccountInfo(false)
            val email = status.email.orEmpty()
            val name = status.user?.takeIf { it.isNotBlank() } ?: email
            return AccountInfo(true, User(name, email))
        }
    }
}
