/*
 * Function reference with no bound receiver and arity 1. It points to a member of StyleTables
 * named by the two strings. computeReflected returns the reference itself as its reflected form.
 */
package app.core;

public final class NoReceiverRef extends FunctionReferenceBase implements ReflectedFunction {
    public NoReceiverRef(String str, String str2) {
        super(CallableReferences.NO_RECEIVER, StyleTables.class, str, str2, 1);
    }

    @Override
    public final FunctionReflection computeReflected() {
        ReflectionSupport.factory.getClass();
        return this;
    }

    public final void invokeReflected() {
        ((NoReceiverRef) ((ReflectedFunction) getReflected())).invokeReflected();
    }

    @Override
    public final Object invoke(Object obj) {
        invokeReflected();
        throw null;
    }
}
