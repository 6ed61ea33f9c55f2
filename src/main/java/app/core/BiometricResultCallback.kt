package app.core

import android.hardware.biometrics.BiometricPrompt
import kotlin.Unit

/**
 * Result callback of the system biometric prompt started by [com.lannoro.ui.AppLock]:
 * a successful authentication reports true and an error (including the user cancelling) reports
 * false. A single failed attempt reports nothing, because the prompt stays open for another try.
 */
class BiometricResultCallback(
    private val onResult: (Boolean) -> Unit,
) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult?) {
        onResult(true)
    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
        onResult(false)
    }
}
