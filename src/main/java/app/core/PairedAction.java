package app.core;

import app.core.AG0;
import app.core.SF;

/**
 * Runs first, then second, for every kind; kind only tells instances apart.
 */
public final class PairedAction implements SF {
    public final int kind;
    public final SF first;
    public final SF second;

    public PairedAction(SF function0, SF function02, int i) {
        this.kind = i;
        this.first = function0;
        this.second = function02;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // If first throws, second does not run.
                this.first.invoke();
                this.second.invoke();
                return AG0.a;
            case 1:
                this.first.invoke();
                this.second.invoke();
                return AG0.a;
            case 2:
                this.first.invoke();
                this.second.invoke();
                return AG0.a;
            default:
                this.first.invoke();
                this.second.invoke();
                return AG0.a;
        }
    }
}
