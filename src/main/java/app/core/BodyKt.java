package app.core;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.Spring;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.SubcomposeLayoutKt;
import androidx.compose.ui.layout.SubcomposeLayoutState;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Icons built on first use and kept for the life of the process.
 */
public final class BodyKt {
    /**
     * The Filled.Add icon (a plus), or null until the first composition that draws it builds and
     * stores it here.
     */
    public static ImageVector cachedAddIcon;

    /**
     * The stack trace that QuietCancellationException of kind 0 installs in place of a walked one:
     * no frames, as Compose's platform-optimized cancellation exceptions have.
     */
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    private BodyKt() {
    }

    /**
     * One item of a bottom-sheet menu (the long-press menu's items): icon, then text, the whole row
     * tappable to run onClick. changed is the caller's change mask and passes straight through.
     */
    public static void menuItem(String text, ImageVector icon, Function0 onClick, Composer composer, int changed) {
        MenuItems.menuItem(text, icon, onClick, composer, changed);
    }

    /**
     * The label of a dialog button: text in the given packed colour, set in the app font at 13 sp,
     * the same style the other dialog button labels build. The lowest change bits of changed belong
     * to text and are passed on to Text.
     */
    public static void buttonText(String text, long color, Composer composer, int changed) {
        TextStyle style = TextStyles.create(0L, TextUnitKt.getSp(13), null, FontFamilies.sourceHanSansFamily, 0L, 0, 0L, 16777181);
        MaterialTextComposables.Text(text, null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, changed & 14, 0, 131066);
    }

    /**
     * The layout node of a lazy layout: a SubcomposeLayout that composes items through state as
     * measurePolicy asks for them, with modifier applied. changed is the caller's change mask and
     * passes straight through; no argument is left to its default.
     */
    public static void LazyLayout(SubcomposeLayoutState state, Modifier modifier, Function2 measurePolicy, Composer composer, int changed) {
        SubcomposeLayoutKt.SubcomposeLayout(state, modifier, measurePolicy, composer, changed, 0);
    }

    /** The plain rectangle shape, for backgrounds whose corners come from an earlier clip. */
    public static final androidx.compose.ui.graphics.Shape RECTANGLE = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();

    /**
     * spring() in its default-argument form: each set bit of defaults gives that parameter the
     * library's default instead of the value passed (1: damping ratio, no bounce; 2: stiffness,
     * medium; 4: visibility threshold, none).
     */
    public static SpringSpec spring(float dampingRatio, float stiffness, Object visibilityThreshold, int defaults) {
        if ((defaults & 1) != 0) {
            dampingRatio = Spring.DampingRatioNoBouncy;
        }
        if ((defaults & 2) != 0) {
            stiffness = Spring.StiffnessMedium;
        }
        if ((defaults & 4) != 0) {
            visibilityThreshold = null;
        }
        return AnimationSpecKt.spring(dampingRatio, stiffness, visibilityThreshold);
    }
}
