package com.lannoro.ui

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.core.AppLockScreen as AppLockScreenContent

/**
 * 应用锁: while the "appLock" setting is on and an access PIN is stored, the browser opens locked
 * and the lock screen (卡片浏览器已锁定) covers it until the right PIN, or the device's fingerprint,
 * unlocks it.
 */
object AppLockGate {
    /** Whether the lock screen covers the browser. */
    val locked = mutableStateOf(false)

    /**
     * Decides as the browser opens: locked when the app lock is on and a PIN is stored to open it
     * with, open otherwise.
     */
    fun lockOnOpen(context: Context) {
        locked.value = Prefs.load(context)["appLock"] == "on" && AppLock.hasPin(context)
    }

    /** Lets the user through to the browser. */
    fun unlock() {
        locked.value = false
    }
}

/**
 * The lock screen: the access PIN field with 解锁 (a wrong PIN shows 访问密码不对 and empties the
 * field) and, where the device has a biometric sensor, 用指纹解锁, which asks the system's
 * fingerprint prompt. Either way, a pass runs [onUnlocked].
 */
@Composable
fun AppLockScreen(activity: Activity, onUnlocked: () -> Unit) {
    val password = remember { mutableStateOf("") }
    val error = remember { mutableStateOf("") }
    val tryFingerprint = {
        AppLock.authenticateBiometric(activity, "解锁卡片浏览器", "验证指纹后继续") { passed -> if (passed) onUnlocked() }
    }
    val content = AppLockScreenContent(activity, onUnlocked, AppLock.hasBiometric(activity), tryFingerprint, password, error)
    Surface(Modifier.fillMaxSize()) {
        content.invoke(currentComposer, 0)
    }
}
