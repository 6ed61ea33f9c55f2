/*
 * Runs one login attempt as a coroutine block. It reads the account, password, code and token from
 * Compose states and passes them, with the context, to the repository's login. It then writes the
 * outcome back into the states. Once the call returns, loading is cleared whatever the result. On
 * success, the one-time code and token are blanked, the user is stored and onSuccess runs. On
 * failure, the response message goes to messageState.
 */
package app.core

import android.content.Context
import androidx.compose.runtime.MutableState
import com.lannoro.ui.AccountRepository
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.Unit

class LoginLambda(
    private val context: Context,
    private val onSuccess: () -> Unit,
    private val onError: (String) -> Unit,
    private val accountState: MutableState<LoginMethod>,
    private val passwordState: MutableState<String>,
    private val codeState: MutableState<String>,
    private val tokenState: MutableState<String>,
    private val loadingState: MutableState<Boolean>,
    private val userState: MutableState<Any?>,
    private val messageState: MutableState<String?>
) : suspend (CoroutineScope) -> Unit {

    /**
     * The form AgreementAcceptAction builds it in, as the block of a coroutine it launches: the
     * trailing continuation is the one a compiled suspend lambda takes and is always null there.
     */
    constructor(
        context: Context,
        onSuccess: () -> Unit,
        onError: (String) -> Unit,
        accountState: MutableState<LoginMethod>,
        passwordState: MutableState<String>,
        codeState: MutableState<String>,
        tokenState: MutableState<String>,
        loadingState: MutableState<Boolean>,
        userState: MutableState<Any?>,
        messageState: MutableState<String?>,
        @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    ) : this(context, onSuccess, onError, accountState, passwordState, codeState, tokenState, loadingState, userState, messageState)

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = AccountRepository
        val account = accountState.value
        val password = passwordState.value
        val code = codeState.value
        val token = tokenState.value
        // All inputs are read before this suspending call, so edits made while it runs do not
        // affect this attempt.
        val response = repository.login(context, account, password, code, token)

        // Cleared only after login returns; if login throws, the loading flag stays set.
        loadingState.value = false
        if (response.ok) {
            codeState.value = ""
            tokenState.value = ""
            // A null status stores a null user even when the login succeeds.
            userState.value = response.status?.user
            onSuccess.invoke()
            onError.invoke("账号登录成功")
        } else {
            // The code and token are kept on failure so the user can retry without entering them
            // again.
            messageState.value = response.message
        }
    }
}
