package app.core;

import androidx.compose.material3.SheetState;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine body that lets a bottom sheet settle after a drag ends: the sheet moves to the
 * anchor that the release velocity points to (SheetState's own settle). Launched by ActionHandler2
 * case 17.
 */
public final class SettleSheetBlock implements Function2 {
    public final SheetState sheetState;
    public final float velocity;

    /**
     * The continuation argument is the one a suspend lambda is created with; it is not kept, since
     * the block is started afresh by launch.
     */
    public SettleSheetBlock(SheetState sheetState, float velocity, Continuation continuation) {
        this.sheetState = sheetState;
        this.velocity = velocity;
    }

    /**
     * Runs the settle in the coroutine that launch started; the scope argument is not used.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        return this.sheetState.settle$material3(this.velocity, (Continuation) continuation);
    }
}
