/*
 * Composable lambda that calls BuiltinPageKt.vGap with the stored groupKey and the stored changed
 * flags, after setting their lowest bit and passing them through updateChangedFlags.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlayerLayerComposable implements Function2 {
    public final int groupKey;
    public final int changedBits;

    public PlayerLayerComposable(int i, int i2) {
        this.groupKey = i;
        this.changedBits = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int id = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        BuiltinPageKt.vGap(this.groupKey, id, composer);
        return Unit.INSTANCE;
    }
}
