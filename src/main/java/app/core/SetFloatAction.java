package app.core;

public final class SetFloatAction implements VoidCallback {
    public final float value;

    public SetFloatAction(float value) {
        this.value = value;
    }

    @Override
    public final void invoke(Object target) {
        ((IntPairReceiver) target).setFloat(this.value);
    }
}
