/*
 * Checks that its FontNode owner has a font state. Both ids behave the same: a set fontState has
 * its value read and Unit is returned. A null fontState is reported through
 * ErrorReporter.illegalState, and then NoWhenBranchMatchedException is thrown.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.State;
import kotlin.NoWhenBranchMatchedException;

public final class FontResolutionCheck implements Function0 {
    public final int id;
    public final FontNode owner;

    public FontResolutionCheck(FontNode fontNode, int i) {
        this.id = i;
        this.owner = fontNode;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                State stateFlowValue = this.owner.fontState;
                if (stateFlowValue != null) {
                    // The value is read and discarded, and Unit is returned.
                    stateFlowValue.getValue();
                    return Unit.INSTANCE;
                }
                // The explicit throw after illegalState ensures this branch never returns
                // normally, even if the reporter returns.
                ErrorReporter.illegalState("Font resolution state is not set.");
                throw new NoWhenBranchMatchedException();
            default:
                State stateFlowValue2 = this.owner.fontState;
                if (stateFlowValue2 != null) {
                    stateFlowValue2.getValue();
                    return Unit.INSTANCE;
                }
                ErrorReporter.illegalState("Font resolution state is not set.");
                throw new NoWhenBranchMatchedException();
        }
    }
}
