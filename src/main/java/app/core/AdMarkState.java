package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Statics the long-press menu (LongPressMenuContent) calls under this name: its two padding
 * forms, which forward to the app's padding bridges, and the Filled.ContentCopy icon of its copy
 * items, built on first use and kept for the life of the process.
 */
public final class AdMarkState {
    /** The Filled.ContentCopy icon once built; null until the first call of copyIcon. */
    public static ImageVector copyIcon;

    private AdMarkState() {
    }

    /** Modifier.padding(start, top, end, bottom) in dp; each bit of defaultMask leaves one side at 0, in that order. */
    public static Modifier paddingEach(Modifier modifier, float start, float top, float end, float bottom, int defaultMask) {
        return PaddingKt.paddingEach(modifier, start, top, end, bottom, defaultMask);
    }

    /** Modifier.padding(horizontal, vertical) in dp; bit 0 of defaults leaves horizontal and bit 1 vertical at 0. */
    public static Modifier paddingSymmetric(Modifier modifier, float horizontal, float vertical, int defaults) {
        return PaddingKt.paddingSymmetric(modifier, horizontal, vertical, defaults);
    }

    /**
     * The material Filled.ContentCopy icon (a sheet in front of another, offset up and to the left),
     * filled black on the 24 by 24 viewport like the other filled icons.
     */
    public static ImageVector copyIcon() {
        if (copyIcon != null) {
            return copyIcon;
        }
        ImageVector.Builder builder = ImageVectorPaths.builder("Filled.ContentCopy", 24.0f, 24.0f, 24.0f, 24.0f, false);
        Brush fill = SolidColors.solidColor(ColorValue.black);
        PathBuilder path = new PathBuilder();
        path.moveTo(16.0f, 1.0f);
        path.lineTo(4.0f, 1.0f);
        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
        path.verticalLineToRelative(14.0f);
        path.horizontalLineToRelative(2.0f);
        path.lineTo(4.0f, 3.0f);
        path.horizontalLineToRelative(12.0f);
        path.lineTo(16.0f, 1.0f);
        path.close();
        path.moveTo(19.0f, 5.0f);
        path.lineTo(8.0f, 5.0f);
        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
        path.verticalLineToRelative(14.0f);
        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
        path.horizontalLineToRelative(11.0f);
        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        path.lineTo(21.0f, 7.0f);
        path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
        path.close();
        path.moveTo(19.0f, 21.0f);
        path.lineTo(8.0f, 21.0f);
        path.lineTo(8.0f, 7.0f);
        path.horizontalLineToRelative(11.0f);
        path.verticalLineToRelative(14.0f);
        path.close();
        ImageVectorPaths.addPath(builder, path.getNodes(), fill);
        copyIcon = builder.build();
        return copyIcon;
    }
}
