package app.core;

import app.core.AG0;
import app.core.SF;
import app.core.TF;

/**
 * Every kind does the same thing: it passes value to action and returns AG0.a, so kind only tells
 * instances apart.
 */
public final class StringInvokeThunk implements SF {
    public final int kind;
    public final TF action;
    public final String value;

    public StringInvokeThunk(int i, String str, TF action) {
        this.kind = i;
        this.action = action;
        this.value = str;
    }

    @Override
    public final Object invoke() {
        // Adding a kind with different behaviour needs its own case; unknown kinds take default.
        switch (this.kind) {
            case 0:
                this.action.invoke(this.value);
                return AG0.a;
            case 1:
                this.action.invoke(this.value);
                return AG0.a;
            case 2:
                this.action.invoke(this.value);
                return AG0.a;
            case 3:
                this.action.invoke(this.value);
                return AG0.a;
            case 4:
                this.action.invoke(this.value);
                return AG0.a;
            case 5:
                this.action.invoke(this.value);
                return AG0.a;
            case 6:
                this.action.invoke(this.value);
                return AG0.a;
            default:
                this.action.invoke(this.value);
                return AG0.a;
        }
    }
}
