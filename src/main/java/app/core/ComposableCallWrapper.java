/*
 * Packages a stepper-button call as a two-argument function. It keeps the ImageVector, label,
 * float and content lambda, and on invoke forwards them, together with the Composer it receives,
 * to PlayerLayerKt.stepperButton, then returns Unit.INSTANCE.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ComposableCallWrapper implements Function2 {
    public final Function0 content;
    public final int changedFlags;
    public final float elevation;
    public final String label;
    public final ImageVector shape;

    public ComposableCallWrapper(ImageVector shape, String str, float f, Function0 content, int i) {
        this.shape = shape;
        this.label = str;
        this.elevation = f;
        this.content = content;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored changedFlags with bit 0 set go through ChangedFlagsUtil.updateChangedFlags;
        // for example, a stored 4 becomes 5 first. The Integer argument is only unboxed.
        int flags = ChangedFlagsUtil.updateChangedFlags(this.changedFlags | 1);
        PlayerLayerKt.stepperButton(this.shape, this.label, this.elevation, this.content, composer, flags);
        return Unit.INSTANCE;
    }
}
