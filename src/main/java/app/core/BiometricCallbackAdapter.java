/*
 * Adapts the platform biometric prompt callback to a single Function1. Success and error each post
 * a BooleanCallbackRunnable to the main looper, built with 0 and 1 respectively. A rejected
 * attempt posts nothing.
 */
package app.core;

import android.hardware.biometrics.BiometricPrompt;
import android.os.Handler;
import android.os.Looper;
import kotlin.jvm.functions.Function1;

public final class BiometricCallbackAdapter extends BiometricPrompt.AuthenticationCallback {
    public final Function1 callback;

    public BiometricCallbackAdapter(Function1 callback) {
        this.callback = callback;
    }

    @Override // android.hardware.biometrics.BiometricPrompt.AuthenticationCallback
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        // Posting through a main-looper Handler means the callback runs on the main thread
        // whichever thread reports the error. The error code and message are dropped, so the
        // callback only learns that an error happened.
        new Handler(Looper.getMainLooper()).post(new BooleanCallbackRunnable(1, this.callback));
    }

    /**
     * A rejected attempt is left silent, so the callback hears only of success or an error.
     */
    @Override // android.hardware.biometrics.BiometricPrompt.AuthenticationCallback
    public final void onAuthenticationFailed() {
    }

    @Override // android.hardware.biometrics.BiometricPrompt.AuthenticationCallback
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        new Handler(Looper.getMainLooper()).post(new BooleanCallbackRunnable(0, this.callback));
    }
}
