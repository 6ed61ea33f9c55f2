// Stand-in for an unidentified library-internal class that ComposeLambda4.kt copies; only the members the copy uses.
package app.core;

import kotlin.jvm.functions.Function0;

/**
 * A merged no-argument lambda class of the library; kind selects the body. ComposeLambda4's
 * textFieldMagnifier copy builds kind 14 over the text field's selection manager and the state of
 * the magnifier's size, as the centre the magnifier follows. The bodies are not copied here,
 * so invoking one fails.
 */
public final class L70 implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public L70(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        throw new UnsupportedOperationException("L70 is a stand-in for an unidentified library lambda");
    }
}
