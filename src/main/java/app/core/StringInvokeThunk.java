/*
 * Binds a string to a one-argument action so the pair can run later as a no-argument function.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Every kind does the same thing: it passes value to action and returns Unit.INSTANCE, so kind only tells
 * instances apart.
 */
public final class StringInvokeThunk implements Function0 {
    /**
     * Read only by the switch in invoke.
     */
    public final int kind;
    public final Function1 action;
    /**
     * Passed unchanged to action on every invoke; a null value is passed through as null.
     */
    public final String value;

    /**
     * Parameters come as kind, value, action, which differs from the field order.
     */
    public StringInvokeThunk(int i, String str, Function1 action) {
        this.kind = i;
        this.action = action;
        this.value = str;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Whatever the action returns is dropped; the caller always receives
                // Unit.INSTANCE.
                this.action.invoke(this.value);
                return Unit.INSTANCE;
            case 1:
                this.action.invoke(this.value);
                return Unit.INSTANCE;
            case 2:
                this.action.invoke(this.value);
                return Unit.INSTANCE;
            case 3:
                this.action.invoke(this.value);
                return Unit.INSTANCE;
            case 4:
                this.action.invoke(this.value);
                return Unit.INSTANCE;
            case 5:
                this.action.invoke(this.value);
                return Unit.INSTANCE;
            case 6:
                this.action.invoke(this.value);
                return Unit.INSTANCE;
            // Kinds above 6 or below 0 land here and run the same call.
            default:
                this.action.invoke(this.value);
                return Unit.INSTANCE;
        }
    }
}
