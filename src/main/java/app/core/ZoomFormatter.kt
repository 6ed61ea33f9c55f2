package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.lannoro.ui.AppLock
import com.lannoro.ui.LocalStore
import kotlin.Unit

/**
 * The top-level composables and helpers of the settings page file (PageSettings.kt) under the name
 * the Java page bodies call them by.
 */
object ZoomFormatter {
    /**
     * 设置: the settings page. [settings] are the saved settings (Prefs keys), changed through
     * [setSetting]; [toggles] are the dock toggles, flipped through [onToggle]; [openPage] opens
     * another built-in page and [toast] shows a message. The page's own actions come from the
     * browser: [onFind] opens the find-in-page bar, [onPinShortcut] puts the current page on the
     * home screen, [onPrint] prints it or saves it as PDF, [onSiteDarkMode] flips the web dark mode
     * exemption of the current site ([currentUrl]), [onAccount] opens the account dialog
     * ([signedIn], [userName]) and [onExtensionRemoved] runs when the translate extension is
     * uninstalled. [onSecondary] is the header's second action, which this page does not show.
     * The page also holds the confirmations its cards ask for: turning the floating player off,
     * resetting the settings and clearing browsing data.
     */
    @JvmStatic
    @Composable
    fun SettingsPage(
        settings: Map<String, String>,
        setSetting: (String, String) -> Unit,
        toggles: Map<String, Boolean>,
        onToggle: (String) -> Unit,
        openPage: (Any?) -> Unit,
        onFind: () -> Unit,
        onPinShortcut: () -> Unit,
        signedIn: Boolean,
        userName: String,
        onBack: () -> Unit,
        toast: (String) -> Unit,
        onPrint: () -> Unit,
        onSiteDarkMode: () -> Unit,
        onAccount: () -> Unit,
        onSecondary: () -> Unit,
        currentUrl: String,
        onExtensionRemoved: (Any?) -> Unit,
    ) {
        val context = LocalContext.current
        val floatOffDialog = remember { mutableStateOf(false) }
        val pinSetupVisible = remember { mutableStateOf(false) }
        val pinSet = remember { mutableStateOf(AppLock.hasPin(context)) }
        val pinChangeVisible = remember { mutableStateOf(false) }
        val pinVerified = remember { mutableStateOf(false) }
        val clearDataDialog = remember { mutableStateOf(false) }
        val resetDialog = remember { mutableStateOf(false) }
        val orientation =
            SettingsMode.values().firstOrNull { it.key == settings["videoOrientationDefault"] } ?: SettingsMode.SMART
        val body = SettingsPageContent2(
            context, toggles, onToggle, toast,
            settings["identity"] ?: "auto", setSetting, settings["skin"] ?: "klein",
            settings["swipe"] ?: "smart", settings, settings["autoHide"] == "on",
            onExtensionRemoved, settings["videoAutoPlay"] == "on", settings["translateTo"] ?: "简体中文",
            settings["engine"] ?: "百度", openPage,
            settings["desktop"] == "on", settings["pullRefresh"] == "on",
            onFind, onPinShortcut, onPrint, currentUrl, onSiteDarkMode,
            settings["videoSpeedKeep"] == "on", orientation, settings["videoFloatPlay"] == "on", floatOffDialog,
            LocalStore.data, settings["appLock"] == "on", settings["tabDiscard"] ?: "auto",
            pinSetupVisible, pinSet, pinChangeVisible, pinVerified, clearDataDialog, resetDialog,
            signedIn, userName, onAccount, { openPage(DefaultSpec.INSTANCE) },
        )
        BuiltinPage("设置", onSecondary = onSecondary, onBack = onBack) {
            body.invoke(this, currentComposer, 0)
        }
        if (floatOffDialog.value) {
            ConfirmDialog(
                "悬浮窗播放",
                "关闭后，切到其他应用时小窗会暂停",
                "关闭",
                onConfirm = { UiActionTask(setSetting, floatOffDialog, toast, 3).invoke() },
                onDismiss = { floatOffDialog.value = false },
            )
        }
        if (resetDialog.value) {
            ConfirmDialog(
                "恢复默认设置",
                "所有设置回到出厂状态",
                "恢复",
                true,
                onConfirm = { UiActionTask(context, setSetting, toast, 2).invoke() },
                onDismiss = { resetDialog.value = false },
            )
        }
        if (clearDataDialog.value) {
            ConfirmDialog(
                "清除浏览数据",
                "密码库和访问密码不受影响",
                "清除",
                true,
                onConfirm = { ActionDispatcher(16) { message -> toast(message as String) }.invoke() },
                onDismiss = { clearDataDialog.value = false },
            )
        }
    }

    /**
     * 皮肤: one chip per skin of [SkinOptions], in their stepping order and under the names the
     * settings page shows; a coloured skin's chip starts with a dot of its shell colour. The chip
     * of [current] is filled with the accent colour. A tap on a chip passes its skin id to
     * [onPick].
     */
    @JvmStatic
    @Composable
    fun SkinSelector(current: String, onPick: (String) -> Unit) {
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            for ((id, label) in SkinOptions.labels) {
                val selected = id == current
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .background(if (selected) LannoRoColors.accent else LannoRoColors.chipBackground)
                        .clickable { onPick(id) }
                        .padding(horizontal = 12.dp, vertical = 6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    val palette = SkinOptions.forName(id)
                    if (palette != null) {
                        Box(Modifier.size(10.dp).clip(CircleShape).background(Color(palette.primary.toULong())))
                    }
                    Text(
                        text = label,
                        color = if (selected) LannoRoColors.onAccent else LannoRoColors.chipText,
                        style = TextStyle(fontSize = 12.sp, fontFamily = AppFontFamily),
                    )
                }
            }
        }
    }

    /** 默认搜索引擎: the engine picker ([EnginePickerPage]); [engine] is the current one. */
    @JvmStatic
    @Composable
    fun EngineSelector(engine: String, onPick: (String) -> Unit, onHome: () -> Unit) = EnginePickerPage(engine, onPick, onHome)

    /** 使用帮助: the help page ([HelpPage]). */
    @JvmStatic
    @Composable
    fun HistoryPage(onHome: () -> Unit) = HelpPage(onHome)

    /**
     * 关于与更新 ([AboutScreen]), drawn in the host's composition: the host hands over its change
     * mask and composer first, then the page's callbacks.
     */
    @JvmStatic
    fun AboutPage(
        changed: Int,
        composer: androidx.compose.runtime.Composer,
        onHome: () -> Unit,
        onWrite: (String) -> Unit,
        toast: (String) -> Unit,
    ) {
        val page: @Composable () -> Unit = { AboutScreen(onHome, onWrite, toast) }
        @Suppress("UNCHECKED_CAST")
        (page as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, changed)
    }

    /** The 网页放大 row's value: the page zoom [zoom] in percent as it is shown, e.g. 150 gives "150%". */
    @JvmStatic
    fun format(zoom: Int): String = "$zoom%"
}
