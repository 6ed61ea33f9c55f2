package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

/** The background modifier under the name some Java composables call; see ModifierBridges.background. */
public final class Backgrounds {
    private Backgrounds() {
    }

    /** Fills the area behind modifier's content with the packed colour, clipped to shape. */
    public static Modifier background(Modifier modifier, long color, Shape shape) {
        return ModifierBridges.background(modifier, color, shape);
    }
}
