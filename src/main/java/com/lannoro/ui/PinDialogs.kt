package com.lannoro.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.core.ComposableLambdas
import app.core.ComposeContentLambda3
import app.core.PinSetupAction

/**
 * The frame shared by the PIN dialogs: [title] on top, then [message], the fields in [content]
 * and [error] (kind 1 of ComposeContentLambda3; an empty message or error draws nothing), with a
 * [confirmLabel] button that runs [onConfirm] and a 取消 button that runs [onDismiss].
 */
@Composable
fun PinDialogFrame(
    title: String,
    message: String,
    error: String,
    confirmLabel: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit,
) {
    val body = rememberComposableLambda(225008525, true, ComposeContentLambda3(message, error, content, 1))
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm) { Text(confirmLabel, fontSize = 13.sp) } },
        dismissButton = {
            TextButton(onClick = onDismiss) { ComposableLambdas(7).invoke(this, currentComposer, 6) }
        },
        title = { Text(title) },
        text = { body.invoke(currentComposer, 0) },
    )
}

/**
 * Asks for the access PIN. A right PIN runs [onVerified] and then [onDismiss]; a wrong one shows
 * 访问密码不对 and empties the field.
 */
@Composable
fun PinVerifyDialog(
    title: String,
    message: String,
    confirmLabel: String,
    onVerified: () -> Unit,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    val pin = remember { mutableStateOf("") }
    val error = remember { mutableStateOf("") }
    PinDialogFrame(
        title,
        message,
        error.value,
        confirmLabel,
        {
            if (AppLock.verifyPin(context, pin.value)) {
                onVerified()
                onDismiss()
            } else {
                error.value = "访问密码不对"
                pin.value = ""
            }
        },
        onDismiss,
    ) {
        PinField("访问密码", pin)
    }
}

/**
 * Sets a new access PIN: the PIN and its repeat must be 4~6 digits and equal (PinSetupAction,
 * mode 0, with no old PIN asked). On success the dialog closes through [onDismiss] and the PIN
 * goes to [onSet].
 */
@Composable
fun PinSetupDialog(onSet: (String) -> Unit, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val oldPin = remember { mutableStateOf("") }
    val error = remember { mutableStateOf("") }
    val pin = remember { mutableStateOf("") }
    val confirm = remember { mutableStateOf("") }
    PinDialogFrame(
        "设置访问密码",
        "",
        error.value,
        "确定",
        {
            val checkOldPin = { old: String -> AppLock.verifyPin(context, old) }
            PinSetupAction(false, checkOldPin, onDismiss, onSet, oldPin, error, pin, confirm).invoke()
        },
        onDismiss,
    ) {
        Column {
            PinField("访问密码", pin)
            PinField("再输一次", confirm)
        }
    }
}

/** One digits-only, masked PIN field. */
@Composable
private fun PinField(label: String, state: MutableState<String>) {
    OutlinedTextField(
        value = state.value,
        onValueChange = { state.value = it },
        modifier = Modifier.fillMaxWidth().padding(top = 6.dp),
        label = { Text(label) },
        visualTransformation = PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        singleLine = true,
    )
}
