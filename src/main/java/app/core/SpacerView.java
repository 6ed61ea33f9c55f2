package app.core;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** The library's Spacer under the name some Java composables call. */
public final class SpacerView {
    private SpacerView() {
    }

    /** An empty element that takes the space modifier gives it. */
    public static void render(Modifier modifier, Composer composer, int changed) {
        SpacerKt.Spacer(modifier, composer, changed);
    }
}
