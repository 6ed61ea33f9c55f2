/*
 * Zero-argument action bound to a bookmark item and a mutable state, whose behaviour is chosen by
 * kind. Kind 1 toggles the item's id in a set held by the state; every other kind stores the item
 * itself into the state.
 */
package app.core;

import java.util.Set;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.collections.SetsKt;

public final class AssignValueLambda implements Function0 {
    /**
     * Selects the branch in invoke; every value other than 1 assigns the item.
     */
    public final int kind;
    public final BookmarkItem item;
    /**
     * Holds a Set of ids for kind 1 and a bookmark item for every other kind, so the state's type
     * must match the kind passed in.
     */
    public final MutableState state;

    public AssignValueLambda(BookmarkItem item, MutableState state, int i) {
        this.kind = i;
        this.item = item;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(this.item);
                return Unit.INSTANCE;
            case 1: {
                MutableState state = this.state;
                Set value = (Set) state.getValue();
                String id = this.item.id;
                // The set is replaced rather than mutated, so the state receives a new value. With
                // {a, b} and id a the result is {b}; with {a} and id c it is {a, c}.
                state.setValue(value.contains(id) ? SetsKt.minus((Set) state.getValue(), id) : SetsKt.plus((Set) state.getValue(), id));
                return Unit.INSTANCE;
            }
            case 2:
                this.state.setValue(this.item);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(this.item);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(this.item);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(this.item);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(this.item);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(this.item);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue(this.item);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(this.item);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(this.item);
                return Unit.INSTANCE;
            default:
                this.state.setValue(this.item);
                return Unit.INSTANCE;
        }
    }
}
