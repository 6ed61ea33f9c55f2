package com.lannoro.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.webkit.JsPromptResult
import android.webkit.PermissionRequest
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import app.core.AppFontFamily
import app.core.BrowserController
import app.core.ComposeContentLambda3
import app.core.ComposeLambda9
import app.core.ComposeLambdaFunction
import app.core.DialogState
import app.core.GeoAsk
import app.core.GeoPrompt
import app.core.HitEvent
import app.core.JsAlertRequest
import app.core.JsConfirmRequest
import app.core.JsPromptRequest
import app.core.LongPressMenuContent
import app.core.MediaPermissionPrompt
import app.core.ObjectPair
import app.core.SslErrorInfo
import app.core.SwitchFunction2

/*
 * The dialogs and the menu the browser screen shows for a web page through the WebView host
 * (WebHostBridge): the page's alert, confirm and prompt, the location and camera/microphone asks,
 * the certificate error and the long-press menu. Their buttons, titles and bodies are the app's
 * lambda classes named after this file (WebHostDialogs.kt); each dialog answers the page once and
 * then calls its onClose.
 */

/** The host of [origin] for the dialogs' texts, or the origin itself when it has none. */
private fun siteOf(origin: String): String = Uri.parse(origin).host?.takeIf { it.isNotBlank() } ?: origin

/**
 * The page's window.alert, confirm or prompt [dialog]. Alert has one button (好) and any answer
 * confirms it; confirm has 确定 and 取消; prompt has a field prefilled with the page's default
 * text, and 确定 hands the typed text back. Dismissing confirm or prompt cancels them.
 */
@Composable
fun JsDialogHost(dialog: DialogState, onClose: () -> Unit) {
    val result = dialog.result
    val confirm = { result.confirm(); onClose() }
    val cancel = { result.cancel(); onClose() }
    val message: @Composable () -> Unit = { Text(dialog.message, fontSize = 14.sp, fontFamily = AppFontFamily) }
    when (dialog) {
        is JsAlertRequest -> AlertDialog(
            onDismissRequest = confirm,
            confirmButton = { TextButton(onClick = confirm) { ComposeLambda9(10).invoke(this, currentComposer, 0) } },
            text = message,
        )
        is JsConfirmRequest -> AlertDialog(
            onDismissRequest = cancel,
            confirmButton = { TextButton(onClick = confirm) { ComposeLambda9(16).invoke(this, currentComposer, 0) } },
            dismissButton = { TextButton(onClick = cancel) { ComposeLambda9(17).invoke(this, currentComposer, 0) } },
            text = message,
        )
        is JsPromptRequest -> {
            val text = remember(dialog) { mutableStateOf(dialog.defaultValue) }
            AlertDialog(
                onDismissRequest = cancel,
                // 确定 confirms the prompt's result with the typed text (UiActionTask kind 11).
                confirmButton = { ComposeContentLambda3(dialog, text, onClose, 9).invoke(currentComposer, 0) },
                dismissButton = { TextButton(onClick = cancel) { ComposeLambda9(19).invoke(this, currentComposer, 0) } },
                text = {
                    Column {
                        message()
                        Spacer(Modifier.height(10.dp))
                        OutlinedTextField(
                            value = text.value,
                            onValueChange = { text.value = it },
                            modifier = Modifier.fillMaxWidth(),
                            singleLine = true,
                        )
                    }
                },
            )
        }
    }
}

/**
 * The page's ask for the device's location: 网页想知道你人在哪, the site, and what location is
 * used for. 允许 allows the ask and 不给 (or dismissing) denies it.
 */
@Composable
fun GeoPermissionAsk(ask: GeoAsk, onClose: () -> Unit) {
    val site = siteOf(ask.origin)
    val body: @Composable () -> Unit = { Text("「$site」想用你现在的位置。", fontSize = 14.sp, fontFamily = AppFontFamily) }
    val prompt = GeoPrompt(rememberComposableLambda(-1263447061, true, body))
    val allow = { ask.allow.invoke(); onClose() }
    val deny = { ask.deny.invoke(); onClose() }
    AlertDialog(
        onDismissRequest = deny,
        confirmButton = { TextButton(onClick = allow) { ComposeLambda9(14).invoke(this, currentComposer, 0) } },
        dismissButton = { TextButton(onClick = deny) { ComposeLambda9(15).invoke(this, currentComposer, 0) } },
        title = { ComposeLambdaFunction(22).invoke(currentComposer, 0) },
        text = { SwitchFunction2(prompt, 22).invoke(currentComposer, 0) },
    )
}

/** The names of the capture resources a page can ask for, as the site permission list names them. */
private fun resourceName(resource: String): String = when (resource) {
    PermissionRequest.RESOURCE_VIDEO_CAPTURE -> "摄像头"
    PermissionRequest.RESOURCE_AUDIO_CAPTURE -> "麦克风"
    else -> "网页功能"
}

/**
 * The page's ask for the camera and/or microphone: 网页想用你手机上的东西, the site and the
 * resources it wants, and a note that the choice is remembered per site. [onAnswer] gets true for
 * 允许 and false for 不允许 (or dismissing).
 */
@Composable
fun MediaPermissionAsk(prompt: MediaPermissionPrompt, onAnswer: (Boolean) -> Unit) {
    AlertDialog(
        onDismissRequest = { onAnswer(false) },
        confirmButton = { TextButton(onClick = { onAnswer(true) }) { ComposeLambda9(12).invoke(this, currentComposer, 0) } },
        dismissButton = { TextButton(onClick = { onAnswer(false) }) { ComposeLambda9(13).invoke(this, currentComposer, 0) } },
        icon = { ComposeLambdaFunction(20).invoke(currentComposer, 0) },
        title = { ComposeLambdaFunction(21).invoke(currentComposer, 0) },
        text = {
            Column {
                Text("「${siteOf(prompt.origin)}」\n要不要允许它使用下面这些？", fontSize = 14.sp, fontFamily = AppFontFamily)
                Spacer(Modifier.height(10.dp))
                prompt.resources.forEach { resource ->
                    Text(resourceName(resource), Modifier.padding(vertical = 3.dp), fontSize = 12.5.sp, fontFamily = AppFontFamily)
                }
                Spacer(Modifier.height(8.dp))
                Text(
                    "选择会记住：同一网站下次不再重复询问。可在「设置 → 安全检查 → 网站媒体权限」里撤销。",
                    fontSize = 11.sp,
                    fontFamily = AppFontFamily,
                )
            }
        },
    )
}

/** The Android permissions the capture [resources] need that the app does not hold yet. */
fun missingCapturePermissions(context: Context, resources: List<String>): Array<String> =
    resources.mapNotNull {
        when (it) {
            PermissionRequest.RESOURCE_VIDEO_CAPTURE -> Manifest.permission.CAMERA
            PermissionRequest.RESOURCE_AUDIO_CAPTURE -> Manifest.permission.RECORD_AUDIO
            else -> null
        }
    }.filter { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }.toTypedArray()

/**
 * A page whose certificate failed: the site and the [SslErrorInfo.reason], with 返回，不打开, which
 * cancels the load, and 我清楚后果，继续, which opens the page anyway. Dismissing goes back.
 */
@Composable
fun SslErrorPanel(error: SslErrorInfo, onClose: () -> Unit) {
    val goBack = { error.goBack(); onClose() }
    val proceed = { error.continueInsecure(); onClose() }
    AlertDialog(
        onDismissRequest = goBack,
        confirmButton = { Button(onClick = goBack) { ComposeLambda9(20).invoke(this, currentComposer, 0) } },
        dismissButton = { OutlinedButton(onClick = proceed) { ComposeLambda9(11).invoke(this, currentComposer, 0) } },
        title = { Text(error.host, fontFamily = AppFontFamily) },
        text = { Text(error.reason, fontSize = 14.sp, fontFamily = AppFontFamily) },
    )
}

/**
 * The long-press menu of [press], the pair of the page's controller and what was pressed
 * ([HitEvent]): a sheet whose items (LongPressMenuContent) each close it and then run their
 * action. [onDismiss] closes it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LongPressMenu(
    press: ObjectPair,
    onDismiss: () -> Unit,
    onOpenInNewTab: (String) -> Unit,
    onCopy: (String) -> Unit,
    onShare: (String) -> Unit,
    onSaveImage: (String) -> Unit,
    onPlay: (BrowserController, String, Long) -> Unit,
    onPlaybackSpeed: (BrowserController) -> Unit,
    onDownload: (BrowserController, String) -> Unit,
) {
    val hit = press.second as HitEvent
    val content = LongPressMenuContent(
        hit.link, onDismiss, onOpenInNewTab, onCopy, onShare, hit.email, hit, onSaveImage, press,
        onPlay, onPlaybackSpeed, onDownload,
    )
    ModalBottomSheet(onDismissRequest = onDismiss) {
        content.invoke(this, currentComposer, 0)
    }
}
