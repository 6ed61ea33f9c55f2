package app.core;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.IconsKt;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;

import com.google.common.primitives.Ints;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Static helpers of unrelated origin: Material 3 buttons, a canvas, a background, two icons and an
 * int cast. The button helpers take only some of the library's parameters; the others are passed
 * as null with their default bits set, so the library defaults apply. The changed and default
 * flags the callers pass are laid out for the library's full ten-parameter button and go through
 * unchanged.
 */
public final class dt {
    /** The download icon, built on the first call to L and then reused. */
    public static ImageVector downloadIcon;

    private dt() {
    }

    /** Material 3 Button with a default interaction source. */
    public static void a(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding, Function3 content, Composer composer, int changed, int defaults) {
        ButtonKt.Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, null, content, composer, changed, defaults | 0x100);
    }

    /** A Canvas of modifier's size that runs onDraw on each draw. */
    public static void b(Modifier modifier, Function1 onDraw, Composer composer, int changed) {
        CanvasKt.Canvas(modifier, onDraw, composer, changed);
    }

    /** Material 3 OutlinedButton with the default content padding and interaction source. */
    public static void d(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, ButtonElevation elevation, BorderStroke border, Function3 content, Composer composer, int changed, int defaults) {
        ButtonKt.OutlinedButton(onClick, modifier, enabled, shape, colors, elevation, border, null, null, content, composer, changed, defaults | 0x180);
    }

    /** Material 3 TextButton with the default border, content padding and interaction source. */
    public static void g(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, ButtonElevation elevation, Function3 content, Composer composer, int changed, int defaults) {
        ButtonKt.TextButton(onClick, modifier, enabled, shape, colors, elevation, null, null, null, content, composer, changed, defaults | 0x1C0);
    }

    /** Modifier.background: fills behind the content with the packed color, clipped to shape. */
    public static Modifier t(Modifier modifier, long color, Shape shape) {
        return ModifierBridges.background(modifier, color, shape);
    }

    /** The Material close icon (Icons.Filled.Close). */
    public static ImageVector K() {
        return CloseKt.getClose(Icons.Filled.INSTANCE);
    }

    /**
     * The Material download icon (Filled.Download: a bar along the bottom under an arrow pointing
     * down), drawn in black on the 24 by 24 viewport like the other filled icons.
     */
    public static ImageVector L() {
        if (dt.downloadIcon != null) {
            return dt.downloadIcon;
        }
        SolidColor fill = SolidColors.solidColor(ColorKt.Color(0xFF000000));
        PathBuilder path = new PathBuilder();
        path.moveTo(5.0f, 20.0f);
        path.horizontalLineToRelative(14.0f);
        path.verticalLineToRelative(-2.0f);
        path.horizontalLineTo(5.0f);
        path.verticalLineTo(20.0f);
        path.close();
        path.moveTo(19.0f, 9.0f);
        path.horizontalLineToRelative(-4.0f);
        path.verticalLineTo(3.0f);
        path.horizontalLineTo(9.0f);
        path.verticalLineToRelative(6.0f);
        path.horizontalLineTo(5.0f);
        path.lineToRelative(7.0f, 7.0f);
        path.lineTo(19.0f, 9.0f);
        path.close();
        Function1<ImageVector.Builder, ImageVector.Builder> addPath = builder -> ImageVectorPaths.addPath(builder, path.getNodes(), fill);
        return dt.downloadIcon = IconsKt.materialIcon("Filled.Download", false, addPath);
    }

    /** The long as an int, clamped to Integer.MIN_VALUE and Integer.MAX_VALUE (Guava's saturatedCast). */
    public static int h0(long value) {
        return Ints.saturatedCast(value);
    }
}
