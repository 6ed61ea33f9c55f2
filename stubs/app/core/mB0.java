// Stand-in for an unidentified library-internal class that ComposeLambda4.kt copies; only the members the copy uses.
package app.core;

import kotlin.jvm.functions.Function1;

/**
 * A merged one-argument lambda class of the library; kind selects the body. ComposeLambda4's
 * textFieldMagnifier copy builds kind 0 over the density and the state of the magnifier's size,
 * as the function that turns the animated centre into the platform magnifier's modifier. The
 * bodies are not copied here, so invoking one fails.
 */
public final class mB0 implements Function1 {
    public final Object first;
    public final Object second;
    public final int kind;

    public mB0(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        throw new UnsupportedOperationException("mB0 is a stand-in for an unidentified library lambda");
    }
}
