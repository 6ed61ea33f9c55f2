/*
 * Function1 callback that takes a Long and sets both a flag state and the controller's expanded
 * state to true. It then stores the long in a MutableLongState. variant is stored and switched on,
 * and every variant runs the same three steps.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableLongState;
import kotlin.jvm.functions.Function1;

public final class SeekLambda implements Function1 {
    public final int variant;
    public final ViewStateHolder stateController;
    public final MutableState flag;
    public final MutableLongState valueHolder;

    public SeekLambda(ViewStateHolder stateController, MutableState mutableState, MutableLongState longStateHolder,
                     int variant) {
        this.variant = variant;
        this.stateController = stateController;
        this.flag = mutableState;
        this.valueHolder = longStateHolder;
    }

    @Override
    public final Object invoke(Object node) {
        int variant = this.variant;
        // The argument must be a Long: null throws NullPointerException when unboxed, and another
        // type throws ClassCastException.
        Long value = (Long) node;
        switch (variant) {
            case 0: {
                long longValue = value;
                // Both states are set to TRUE on every call, and no call sets them back to false.
                this.flag.setValue((Object)Boolean.TRUE);
                this.stateController.expanded.setValue((Object)Boolean.TRUE);
                // The long value is written last, after both boolean states are already true.
                this.valueHolder.setLongValue(longValue);
                return Unit.INSTANCE;
            }
            default: {
                long longValue = value;
                this.flag.setValue((Object)Boolean.TRUE);
                this.stateController.expanded.setValue((Object)Boolean.TRUE);
                this.valueHolder.setLongValue(longValue);
                return Unit.INSTANCE;
            }
        }
    }
}
