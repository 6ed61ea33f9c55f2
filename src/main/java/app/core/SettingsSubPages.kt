package app.core

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlin.Unit

/*
 * The pages the settings page opens (PageSettings.kt): the search engine picker, the help page and
 * the about page. ZoomFormatter is the name the built-in page host calls them by.
 */

/**
 * 默认搜索引擎: every engine the address bar can search with, the current one ([engine]) marked.
 * A tap hands the engine's name to [onPick].
 */
@Composable
fun EnginePickerPage(engine: String, onPick: (String) -> Unit, onBack: () -> Unit) {
    val body = PickerSectionLambda(1, engine, onPick)
    BuiltinPage("默认搜索引擎", onBack = onBack) {
        body.invoke(this, currentComposer, 0)
    }
}

/** 使用帮助: how the player, the video series and the browser's own controls work. */
@Composable
fun HelpPage(onBack: () -> Unit) {
    val body = remember { ComposeLambda9(6) }
    BuiltinPage("使用帮助", onBack = onBack) {
        body.invoke(this, currentComposer, 0)
    }
}

/**
 * 关于与更新: the version card, the update check, the open-source licences, the privacy note and
 * the account row. The update check reports through [toast]; the account row opens the publisher's
 * site through [onOpenUrl].
 */
@Composable
fun AboutScreen(onBack: () -> Unit, onOpenUrl: (String) -> Unit, toast: (String) -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val checking = remember { mutableStateOf(false) }
    val showLicenses = remember { mutableStateOf(false) }
    val showPrivacy = remember { mutableStateOf(false) }
    val body = BuiltinPageContent(toast, scope, context, checking, showLicenses, showPrivacy, onOpenUrl)
    BuiltinPage("关于与更新", onBack = onBack) {
        body.invoke(this, currentComposer, 0)
    }
    if (showLicenses.value) {
        InfoDialog(
            "开源许可",
            "思源黑体（Source Han Sans）：SIL Open Font License 1.1\n" +
                "Jetpack Compose 与 AndroidX：Apache License 2.0\n" +
                "Kotlin 与 kotlinx.coroutines：Apache License 2.0\n" +
                "Media3（视频播放）：Apache License 2.0\n" +
                "ZXing（扫码）：Apache License 2.0",
        ) { showLicenses.value = false }
    }
    if (showPrivacy.value) {
        InfoDialog(
            "隐私说明",
            "浏览记录、收藏、下载记录、稍后读、标签组和密码库都只存在本机，不上传。\n" +
                "用网页翻译时，页面上的文字会发给翻译服务换成译文。\n" +
                "检查更新时，只从官方服务器取版本清单和安装包。",
        ) { showPrivacy.value = false }
    }
}

/** A dialog that only shows [text] under [title] and closes with 知道了. */
@Composable
private fun InfoDialog(title: String, text: String, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text("知道了")
            }
        },
        title = {
            Text(text = title, style = titleStyle)
        },
        text = {
            Text(text = text, style = bodyStyle)
        },
        shape = RoundedCornerShape(16f.dp),
        containerColor = MaterialTheme.colorScheme.surfaceContainerLowest,
    )
}
