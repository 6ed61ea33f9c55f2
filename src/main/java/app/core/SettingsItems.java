package app.core;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * The group card contents of the player help section of the settings pages, made once when the
 * class loads. Each keeps the key its trace string names, and each is the ComposeLambda9 case that
 * draws that group's rows.
 */
public final class SettingsItems {
    private SettingsItems() {
    }

    /** The 播放器 group: orientation, the small window and moving it (PageSettings.kt:1085, case 3). */
    public static final ComposableLambda playerItems = ComposableLambdaKt.composableLambdaInstance(-1814133905, false, new ComposeLambda9(3));

    /** The 视频联播 group: series videos and turning autoplay off (PageSettings.kt:1102, case 4). */
    public static final ComposableLambda videoLinkItems = ComposableLambdaKt.composableLambdaInstance(1563345958, false, new ComposeLambda9(4));

    /** The 浏览器操作 group: the dock and built-in pages, and find in page (PageSettings.kt:1115, case 5). */
    public static final ComposableLambda browserItems = ComposableLambdaKt.composableLambdaInstance(1290909671, false, new ComposeLambda9(5));
}
