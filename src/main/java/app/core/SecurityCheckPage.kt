package app.core

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.lannoro.ui.AppLock
import com.lannoro.ui.PasswordVault
import kotlin.Unit

/*
 * The security check page (安全检查, PageSecurity.kt). Search.SearchPage is the name the built-in
 * page host calls it by.
 */

/**
 * 安全检查: what this device's own state says about the app's safety. It lists the checks
 * ([securityChecks]), the local data with the password vault row, and the media permissions sites
 * were given, each of which can be revoked. [settings] are the saved settings, [openPage] opens
 * another built-in page and [toast] shows a message.
 */
@Composable
fun SecurityCheckPage(settings: Map<String, String>, openPage: (Any?) -> Unit, onBack: () -> Unit, toast: (String) -> Unit) {
    val context = LocalContext.current
    val confirmClearData = remember { mutableStateOf(false) }
    // Every revoke bumps this counter, and a new value reloads the stored permissions.
    val permissionRevision = remember { mutableStateOf(0) }
    val permissions = remember(permissionRevision.value) { siteGrants(context) }
    val checks = securityChecks(context, settings, openPage)
    val issues = checks.count { it.level == CheckLevel.WARN }
    val body = SecurityCheckPageContent(
        issues, checks, permissions, PasswordVault.entries, openPage, confirmClearData, context, toast, permissionRevision,
    )
    BuiltinPage("安全检查", onBack = onBack) {
        body.invoke(this, currentComposer, 0)
    }
    if (confirmClearData.value) {
        ConfirmDialog(
            "清除浏览数据",
            "浏览记录和下载记录会删掉；收藏、稍后读、密码库和访问密码不受影响。",
            "清除",
            true,
            onConfirm = { ActionDispatcher(16) { message -> toast(message as String) }.invoke() },
            onDismiss = { confirmClearData.value = false },
        )
    }
}

/**
 * The media permission decisions stored per site and kind ("origin|resource" keys of
 * AppUtils2.loadMediaPermissions), in stored order.
 */
fun siteGrants(context: Context): List<GrantEntry> =
    AppUtils2.loadMediaPermissions(context).map { (key, granted) ->
        GrantEntry(key.substringBeforeLast('|'), key.substringAfterLast('|'), granted)
    }

/**
 * The checks of the security check page, judged on this device only: whether an access password
 * guards the vault, weak and reused passwords (by length, character mix and reuse), whether the
 * vault file could be read, and whether the app lock is on ([settings] key "appLock"). A check that
 * suggests an action opens the page where it is done through [openPage].
 */
fun securityChecks(context: Context, settings: Map<String, String>, openPage: (Any?) -> Unit): List<CheckItem> {
    val openVault = { openPage(SingletonHolder.INSTANCE) }
    val checks = ArrayList<CheckItem>()
    checks += if (AppLock.hasPin(context)) {
        CheckItem(CheckLevel.OK, "已设访问密码", "查看、复制、编辑密码前都要先过它", null, null)
    } else {
        CheckItem(CheckLevel.WARN, "还没设访问密码", "密码库里的密码只靠它把关；设好后查看、复制前都要先输一次", "去设置 ›", openVault)
    }
    val weak = PasswordVault.weakHosts()
    checks += if (weak.isEmpty()) {
        CheckItem(CheckLevel.OK, "没有弱密码", "按长度和字符构成在本机判断", null, null)
    } else {
        CheckItem(CheckLevel.WARN, "有 ${PasswordVault.weakIds().size} 条弱密码", weak.joinToString("、"), "去看看 ›", openVault)
    }
    val reused = PasswordVault.reusedHosts()
    checks += if (reused.isEmpty()) {
        CheckItem(CheckLevel.OK, "没有重复使用的密码", "同一串密码只出现在一个网站", null, null)
    } else {
        CheckItem(CheckLevel.WARN, "有 ${PasswordVault.reusedIds().size} 条密码在多个网站重复使用", reused.joinToString("、"), "去看看 ›", openVault)
    }
    checks += if (PasswordVault.loadFailed) {
        CheckItem(CheckLevel.WARN, "密码库文件这次没能解开", "新增和修改现在不会落盘；实在解不开时只能清空密码库重新开始", "去看看 ›", openVault)
    } else {
        CheckItem(CheckLevel.OK, "密码库加密存在本机", "用 Android Keystore 里的 AES-256-GCM 密钥加密，不进备份、不上传", null, null)
    }
    checks += if (settings["appLock"] == "on") {
        CheckItem(CheckLevel.OK, "应用锁已开", "打开卡片浏览器时要先输访问密码", null, null)
    } else {
        CheckItem(CheckLevel.WARN, "应用锁没开", "别人拿到解了锁的手机就能直接翻看浏览记录和收藏", "去设置 ›") { openPage(DefaultTracker.instance) }
    }
    return checks
}
