package app.core;

import androidx.compose.ui.focus.FocusTargetNode;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Lambda;

public final class BooleanResultLambda extends Lambda implements Function1 {
    public final Ref.ObjectRef ref;
    public final int index;

    public BooleanResultLambda(Ref.ObjectRef ref, int index) {
        super(1);
        this.ref = ref;
        this.index = index;
    }

    @Override
    public final Object invoke(Object node) {
        Boolean result = FocusMoves.requestFocus((FocusTargetNode) node, this.index);

        // Stores the result in ref.element as well as returning it, so it can be read later.
        this.ref.element = result;

        return result;
    }
}
