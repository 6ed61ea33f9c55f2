package app.core;

import android.graphics.drawable.Icon;
import androidx.compose.runtime.Composer;
import java.lang.reflect.Method;

/**
 * Bridge to the icon box of Compose foundation's text context menu on API 28 and later
 * (TextContextMenuHelperApi28.IconBox(Icon)): the composable that shows a text classification
 * action's icon in front of its label. The library keeps that object package-private and the
 * composable private, so both are looked up once by reflection, through the object's INSTANCE and
 * its synthetic access$IconBox, and every call goes through them.
 */
public final class TextContextMenuIcons {
    public static final TextContextMenuIcons INSTANCE = new TextContextMenuIcons();

    private static final String HELPER = "androidx.compose.foundation.text.contextmenu.internal.TextContextMenuHelperApi28";

    private final Object helper;
    private final Method iconBox;

    private TextContextMenuIcons() {
        try {
            Class<?> helperClass = Class.forName(HELPER);
            this.helper = helperClass.getField("INSTANCE").get(null);
            this.iconBox = helperClass.getDeclaredMethod("access$IconBox", helperClass, Icon.class, Composer.class, int.class);
            this.iconBox.setAccessible(true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Compose foundation's text context menu helper is not on the class path", e);
        }
    }

    /**
     * Composes the icon box for icon; changed is the caller's change mask for icon and passes
     * straight through. A failure inside the composable is rethrown as it was thrown.
     */
    public final void drawIcon(Icon icon, Composer composer, int changed) {
        LibraryLambdas.call(this.iconBox, this.helper, icon, composer, changed);
    }
}
