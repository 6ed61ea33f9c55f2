/*
 * Function taking a composer that re-enters userHiddenAt.toggleSwitch with the stored boolean and
 * the stored flags.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class PlayerLayerUpdate implements Function2 {
    public final boolean subtitleZoomX;
    public final int thumbnailZoomOut;

    public PlayerLayerUpdate(int thumbnailZoomOut, boolean subtitleZoomX) {
        this.subtitleZoomX = subtitleZoomX;
        this.thumbnailZoomOut = thumbnailZoomOut;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        // The incoming flags argument is unboxed on the next line and then ignored, so a
        // non-Integer value throws.
        Composer composer = (Composer) composerObject;
        ((Integer) flagsObject).intValue();
        // ORing 1 sets the lowest bit of the stored value before updateChangedFlags adjusts it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(thumbnailZoomOut | 1);
        userHiddenAt.toggleSwitch(subtitleZoomX, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
