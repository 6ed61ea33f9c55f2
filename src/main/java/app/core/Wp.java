package app.core;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

/**
 * Compose UI's composition locals merged under one obfuscated name, each under the letter its
 * callers use.
 */
public final class Wp {
    private Wp() {
    }

    /** LocalDensity: the density that dp and sp values are converted to pixels with. */
    public static final ProvidableCompositionLocal<Density> h = CompositionLocalsKt.getLocalDensity();
}
