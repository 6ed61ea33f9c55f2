package app.core;

public final class BooleanResultLambda extends LambdaBase implements Function1 {
    public final Tk0 ref;
    public final int index;

    public BooleanResultLambda(Tk0 ref, int index) {
        super(1);
        this.ref = ref;
        this.index = index;
    }

    @Override
    public final Object invoke(Object node) {
        Boolean result = ((FocusNodeState)node).getBooleanAt(this.index);

        // Stores the result in ref.value as well as returning it, so it can be read later.
        this.ref.value = result;

        return result;
    }
}
