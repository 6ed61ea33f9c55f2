package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.lannoro.ui.PinSetupDialog
import com.lannoro.ui.PinVerifyDialog
import kotlin.Unit

/**
 * The rows of the settings page cards whose lambda classes (StorageCard, AboutContentLambda,
 * HelpLambda) hand over to Kotlin. Every action is one of the app's own: the toggles, the access
 * PIN setters, the setting cycles and the page openers.
 */
object SettingsCards {
    /**
     * 隐私与安全: incognito (flips the dock toggle), the app lock (turning it on first sets an
     * access PIN, which turns the lock on; turning it off saves appLock=off), changing the PIN
     * while the lock is on (the current PIN is verified first), clearing a stored PIN (the card asks
     * first; no PIN is asked, so a forgotten one can be replaced, and the lock goes off with it),
     * tab discarding, the security check page, clearing browsing data (the page asks first) and
     * the operation log page.
     */
    @JvmStatic
    @Composable
    fun storage(card: StorageCard) {
        SwitchSettingRow(
            "无痕浏览",
            card.toggles["incognito"] == true,
            "不记录历史与表单",
            onClick = { ClickActionRunner(2, card.onToggle).invoke() },
        )
        SwitchSettingRow(
            "应用锁",
            card.appLockOn,
            "打开卡片浏览器时先输访问密码",
            onClick = {
                if (card.appLockOn) {
                    card.setSetting.invoke("appLock", "off")
                    card.toast.invoke("应用锁已关闭")
                } else {
                    card.pinSetupVisible.value = true
                }
            },
        )
        if (card.appLockOn) {
            SettingRow("修改访问密码", null, "›", onClick = { card.pinChangeVisible.value = true })
        }
        val pinClearVisible = remember { mutableStateOf(false) }
        if (card.pinSet.value == true) {
            SettingRow("清除访问密码", "忘了访问密码时用；应用锁会一起关掉", "›", onClick = { pinClearVisible.value = true })
        }
        SettingRow(
            "标签丢弃",
            "内存吃紧时自动丢后台标签",
            if (card.tabDiscard == "off") "关 ›" else "自动 ›",
            onClick = { PrefCycleAction(card.tabDiscard, card.setSetting, card.toast, 3).invoke() },
        )
        SettingRow("安全检查", null, "›", onClick = { ClickActionRunner(3, card.openPage).invoke() })
        SettingRow("清除浏览数据", null, "›", true, onClick = { card.clearDataVisible.value = true })
        // ActionDispatcher's selectors past 28 hand over the operation log page.
        SettingRow("操作日志", null, "›", onClick = { ActionDispatcher(29) { page -> card.openPage.invoke(page) }.invoke() })

        if (card.pinSetupVisible.value == true) {
            PinSetupDialog(
                onSet = { pin -> StateLambda(card.context, card.toast, card.setSetting, card.pinSet, 13).invoke(pin) },
                onDismiss = { card.pinSetupVisible.value = false },
            )
        }
        if (card.pinChangeVisible.value == true) {
            PinVerifyDialog(
                "验证身份",
                "",
                "验证",
                { card.pinVerified.value = true },
                { card.pinChangeVisible.value = false },
            )
        }
        if (pinClearVisible.value) {
            ConfirmDialog(
                "清除访问密码",
                "应用锁会一起关掉；密码库里的条目不受影响，查看前要重新设一把访问密码。",
                "清除",
                onConfirm = { TaskRunner2(card.context, card.setSetting, card.toast, card.pinSet, pinClearVisible).invoke() },
                onDismiss = { pinClearVisible.value = false },
            )
        }
        if (card.pinVerified.value == true) {
            PinSetupDialog(
                onSet = { pin -> ActionHandler2(card.context, card.toast, card.pinSet, 27).invoke(pin) },
                onDismiss = { card.pinVerified.value = false },
            )
        }
    }

    /** 账号与同步: the signed-in account's name, or the way to sign in; a tap opens the account dialog. */
    @JvmStatic
    @Composable
    fun account(card: AboutContentLambda) {
        SettingRow(
            "账号",
            if (card.signedIn) card.userName else "未登录",
            if (card.signedIn) "个人中心 ›" else "登录 ›",
            true,
            onClick = { card.onAccount.invoke() },
        )
    }

    /** 帮助: one row that opens the help page. */
    @JvmStatic
    @Composable
    fun help(card: HelpLambda) {
        SettingRow("使用帮助", "播放器、视频联播和浏览器操作", "›", true, onClick = { card.action.invoke() })
    }
}
