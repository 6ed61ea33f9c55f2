/*
 * Shared singleton whose one method writes the fixed cutout mode value 3 into the given window
 * layout parameters, replacing any earlier setting.
 */
package app.core;

import android.view.WindowManager;

public final class CutoutModeSetter {
    public static final CutoutModeSetter instance;

    static {
        CutoutModeSetter cutoutModeSetter = new CutoutModeSetter();
        instance = cutoutModeSetter;
    }

    public final void applyCutoutMode(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = 3;
    }
}
