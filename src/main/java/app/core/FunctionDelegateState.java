package app.core;

public final class FunctionDelegateState implements ValueProvider, FunctionDelegateHolder {
    public final StateSource stateRef;

    public FunctionDelegateState(StateSource stateRef) {
        this.stateRef = stateRef;
    }

    @Override
    public final int hashCode() {
        return this.stateRef.hashCode();
    }

    @Override
    public final long getValue() {
        return ((LongUtils) this.stateRef.get()).value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ValueProvider) || !(obj instanceof FunctionDelegateHolder)) {
            return false;
        }
        return this.stateRef.equals(((FunctionDelegateHolder) obj).getFunctionDelegate());
    }

    @Override // app.core.FunctionDelegateHolder
    public final ValueCallback2 getFunctionDelegate() {
        return this.stateRef;
    }
}
