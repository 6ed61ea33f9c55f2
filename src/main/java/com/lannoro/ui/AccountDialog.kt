package com.lannoro.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.core.AccountInfo
import app.core.AccountResult
import app.core.AgreementAcceptAction
import app.core.ButtonLambda
import app.core.CodeButtonContent
import app.core.ComposableLambdas
import app.core.ComposeLambdaFunction
import app.core.DispatchAction
import app.core.LoginMethod
import app.core.SsoTicketFetcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Seconds the 获取验证码 button waits after a code was sent before it can ask again. */
private const val CODE_RESEND_SECONDS = 60

/**
 * The account dialog (the dock's 个人 button and the settings page's 账号与同步 card). Signed out it
 * shows the [LoginForm]; signed in it shows the account with 打开个人中心, 退出账号 and 关闭.
 * [account] is the browser screen's account, read back from AccountStore after every change;
 * [toast] shows a short message, [openUrl] opens an address in a new tab and [onDismiss] closes
 * the dialog.
 */
@Composable
fun AccountDialog(
    account: MutableState<AccountInfo?>,
    toast: (String) -> Unit,
    openUrl: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val info = account.value
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = RoundedCornerShape(16.dp)) {
            Column(
                modifier = Modifier.padding(20.dp).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        if (info?.isSignedIn == true) "我的账号" else "登录账号",
                        style = MaterialTheme.typography.titleMedium,
                        modifier = Modifier.weight(1f),
                    )
                    TextButton(onClick = onDismiss) { ComposableLambdas(3).invoke(this, currentComposer, 6) }
                }
                if (info?.isSignedIn == true) {
                    AccountCenter(context, scope, info, account, toast, openUrl, onDismiss)
                } else {
                    LoginForm(context, scope, account, toast, openUrl, onDismiss)
                }
            }
        }
    }
}

/** Reads the stored session again and shows it as [account]. */
private suspend fun refresh(context: Context, account: MutableState<AccountInfo?>) {
    account.value = AccountInfo.from(AccountRepository.status(context))
}

/**
 * The signed-in account: its name and e-mail address. 打开个人中心 asks the service for a
 * single sign-on ticket (SsoTicketFetcher) and opens the personal centre with it in a new tab; a
 * failure shows the service's message, and the account is read again, as a refused session is
 * cleared. 退出账号 tells the service and clears the local session whatever it answers.
 */
@Composable
private fun AccountCenter(
    context: Context,
    scope: CoroutineScope,
    info: AccountInfo,
    account: MutableState<AccountInfo?>,
    toast: (String) -> Unit,
    openUrl: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    val user = info.user
    Text(user?.name.orEmpty(), style = MaterialTheme.typography.titleSmall)
    if (user != null && user.email != user.name) {
        Text(user.email, style = MaterialTheme.typography.bodySmall)
    }
    Button(
        onClick = {
            scope.launch {
                val fetch = SsoTicketFetcher(context, null) as suspend CoroutineScope.() -> AccountResult
                val result = withContext(Dispatchers.IO) { fetch() }
                val url = result.ssoTicket
                if (result.ok && url != null) {
                    openUrl(url)
                    onDismiss()
                } else {
                    toast(result.message.orEmpty())
                    refresh(context, account)
                }
            }
        },
        modifier = Modifier.fillMaxWidth(),
    ) { ComposableLambdas(6).invoke(this, currentComposer, 6) }
    OutlinedButton(
        onClick = {
            scope.launch {
                val result = AccountRepository.logout(context)
                toast(result.message.orEmpty())
                refresh(context, account)
            }
        },
        modifier = Modifier.fillMaxWidth(),
    ) { ComposableLambdas(1).invoke(this, currentComposer, 6) }
    OutlinedButton(onClick = onDismiss, modifier = Modifier.fillMaxWidth()) {
        ComposableLambdas(2).invoke(this, currentComposer, 6)
    }
}

/**
 * Sign-in with the e-mail address and a password or a 6-digit code mailed by 获取验证码, which then
 * counts down before it can ask again. 登录 runs only with the agreement box ticked
 * (AgreementAcceptAction, LoginLambda); a failure shows the service's message under the fields,
 * and a success reads the stored account back into [account]. 去官网注册 closes the dialog and opens
 * the registration page.
 */
@Composable
private fun LoginForm(
    context: Context,
    scope: CoroutineScope,
    account: MutableState<AccountInfo?>,
    toast: (String) -> Unit,
    openUrl: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    val method = remember { mutableStateOf(LoginMethod.PASSWORD) }
    val email = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    val code = remember { mutableStateOf("") }
    val agreed = remember { mutableStateOf(false) }
    val loading = remember { mutableStateOf(false) }
    val sending = remember { mutableStateOf(false) }
    val secondsLeft = remember { mutableIntStateOf(0) }
    val message = remember { mutableStateOf<String?>("") }
    val error = remember { mutableStateOf<String?>("") }
    val user = remember { mutableStateOf<Any?>(null) }

    // The resend wait goes down by one each second until it reaches zero.
    val waiting = secondsLeft.intValue
    LaunchedEffect(waiting) {
        if (waiting > 0) {
            delay(1000L)
            secondsLeft.intValue = waiting - 1
        }
    }

    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        FilterChip(
            selected = method.value == LoginMethod.PASSWORD,
            onClick = { method.value = LoginMethod.PASSWORD },
            label = { Text("密码登录") },
        )
        FilterChip(
            selected = method.value == LoginMethod.CODE,
            onClick = { method.value = LoginMethod.CODE },
            label = { Text("验证码登录") },
        )
    }
    OutlinedTextField(
        value = email.value,
        onValueChange = { email.value = it },
        label = { ComposeLambdaFunction(1).invoke(currentComposer, 6) },
        placeholder = { ComposeLambdaFunction(2).invoke(currentComposer, 6) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
        modifier = Modifier.fillMaxWidth(),
    )
    if (method.value == LoginMethod.PASSWORD) {
        OutlinedTextField(
            value = password.value,
            onValueChange = { password.value = it },
            label = { ComposeLambdaFunction(3).invoke(currentComposer, 6) },
            placeholder = { ComposeLambdaFunction(4).invoke(currentComposer, 6) },
            singleLine = true,
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            modifier = Modifier.fillMaxWidth(),
        )
    } else {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedTextField(
                value = code.value,
                onValueChange = { code.value = it },
                label = { ComposeLambdaFunction(5).invoke(currentComposer, 6) },
                placeholder = { ComposeLambdaFunction(6).invoke(currentComposer, 6) },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                modifier = Modifier.weight(1f),
            )
            OutlinedButton(
                onClick = {
                    sending.value = true
                    message.value = ""
                    error.value = ""
                    scope.launch {
                        val result = AccountRepository.requestCode(context, email.value)
                        sending.value = false
                        if (result.ok) {
                            message.value = result.message
                            secondsLeft.intValue = CODE_RESEND_SECONDS
                        } else {
                            error.value = result.message
                        }
                    }
                },
                enabled = !sending.value && secondsLeft.intValue <= 0,
            ) { CodeButtonContent(secondsLeft.intValue, sending.value).invoke(this, currentComposer, 0) }
        }
    }
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.toggleable(value = agreed.value, role = Role.Checkbox, onValueChange = { agreed.value = it }),
    ) {
        Checkbox(checked = agreed.value, onCheckedChange = null)
        Text("我已阅读并同意《用户协议》和《隐私政策》", style = MaterialTheme.typography.bodySmall)
    }
    error.value?.takeIf { it.isNotEmpty() }?.let {
        Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
    }
    message.value?.takeIf { it.isNotEmpty() }?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
    val login = AgreementAcceptAction(
        scope, agreed, message, loading, error, context,
        { scope.launch { refresh(context, account) } },
        toast, method, email, password, code, user,
    )
    Button(onClick = { login.invoke() }, modifier = Modifier.fillMaxWidth()) {
        ButtonLambda(0, loading.value).invoke(this, currentComposer, 0)
    }
    val register = DispatchAction(0, onDismiss, openUrl)
    TextButton(onClick = { register.invoke() }) { ComposableLambdas(5).invoke(this, currentComposer, 6) }
}
