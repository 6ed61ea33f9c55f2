/*
 * Static helpers for platform biometric prompts and display cutouts: build a prompt builder for an
 * activity, add a negative button with a fixed label, and set the cutout mode on window layout
 * parameters.
 */
package app.core;

import android.app.Activity;
import android.hardware.biometrics.BiometricPrompt;
import android.view.WindowManager;

public abstract class BiometricPromptCompat {
    public static void doNothing() {
    }

    public static BiometricPrompt.Builder createBuilder(final Activity activity) {
        BiometricPrompt.Builder builder = new BiometricPrompt.Builder(activity);
        return builder;
    }

    public static void setAlwaysCutout(WindowManager.LayoutParams p) {
        // 3 is the platform's always-layout-into-cutout mode; setShortEdgeCutout uses 1, short
        // edges only.
        p.layoutInDisplayCutoutMode = 3;
    }

    public static BiometricPrompt.Builder addNegativeButton(BiometricPrompt.Builder builder, DispatchExecutor executor, AppLockClickListener listener) {
        return builder.setNegativeButton("用访问密码", executor, listener);
    }

    public static void setShortEdgeCutout(WindowManager.LayoutParams p) {
        p.layoutInDisplayCutoutMode = 1;
    }
}
