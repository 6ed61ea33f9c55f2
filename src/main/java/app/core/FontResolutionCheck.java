package app.core;

import app.core.AG0;
import app.core.SF;

public final class FontResolutionCheck implements SF {
    public final int id;
    public final FontNode owner;

    public FontResolutionCheck(FontNode fontNode, int i) {
        this.id = i;
        this.owner = fontNode;
    }

    @Override
    public final Object invoke() {
        // Both ids behave the same way. They read fontState's value for its side effect and fail
        // if fontState was never set.
        switch (this.id) {
            case 0:
                StateFlowValue stateFlowValue = this.owner.fontState;
                if (stateFlowValue != null) {
                    stateFlowValue.getValue_2();
                    return AG0.a;
                }
                ErrorReporter.illegalState("Font resolution state is not set.");
                // The explicit throw ends the branch whether or not illegalState returns.
                throw new AnalysisException(0);
            default:
                StateFlowValue stateFlowValue2 = this.owner.fontState;
                if (stateFlowValue2 != null) {
                    stateFlowValue2.getValue_2();
                    return AG0.a;
                }
                ErrorReporter.illegalState("Font resolution state is not set.");
                throw new AnalysisException(0);
        }
    }
}
