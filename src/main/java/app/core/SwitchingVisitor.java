/*
 * Routes each visit to one of four static handlers, chosen by a kind fixed at construction. The
 * observer and the visit's arguments are passed through unchanged, and the handler's boolean is
 * returned as is.
 */
package app.core;

public final class SwitchingVisitor implements IndexedVisitor {
    public final int kind;
    public final RecomposeScopeObserver observer;

    public SwitchingVisitor(RecomposeScopeObserver observer, int kind) {
        this.kind = kind;
        this.observer = observer;
    }

    @Override // app.core.IndexedVisitor
    public final boolean visit(int first, int second, Object value) {
        switch (this.kind) {
            case 0:
                return PrimaryVisits.INSTANCE.visit(this.observer, first, second, value);
            case 1:
                return SecondaryVisits.visit(this.observer, first, second, value);
            case 2:
                return TertiaryVisits.visit(this.observer, first, second, value);
            // Any kind outside 0 to 2, including negative values, goes to visitDefault rather than
            // failing.
            default:
                return TertiaryVisits.visitDefault(this.observer, first, second, value);
        }
    }
}
