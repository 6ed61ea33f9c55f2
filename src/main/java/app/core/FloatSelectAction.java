package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The click action of one chip in a row of number choices (the player's boost speeds): it hands
 * the chip's value to onSelect. kind only tells instances apart.
 */
public final class FloatSelectAction implements Function0 {
    public final float value;
    public final int kind;
    public final Function1 onSelect;

    public FloatSelectAction(float value, int kind, Function1 onSelect) {
        this.value = value;
        this.kind = kind;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        this.onSelect.invoke(Float.valueOf(this.value));
        return Unit.INSTANCE;
    }
}
