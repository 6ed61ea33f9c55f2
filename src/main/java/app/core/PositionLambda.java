package app.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A layout callback that keeps the element's latest layout coordinates in state. kind is the
 * case the caller picked (0).
 */
public final class PositionLambda implements Function1 {
    public final MutableState state;
    public final int kind;

    public PositionLambda(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object coordinates) {
        this.state.setValue((LayoutCoordinates) coordinates);
        return Unit.INSTANCE;
    }
}
