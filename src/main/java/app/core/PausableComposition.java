package app.core;

import kotlin.jvm.functions.Function2;

/**
 * The overrides restate ReusableContentHolder members. Only the two pausable setters add anything,
 * and both return a PausableHandle.
 */
public interface PausableComposition extends ReusableContentHolder {
    @Override
    void deactivate();

    @Override
    void dispose();

    @Override
    boolean getHasInvalidations();

    @Override
    boolean isDisposed();

    @Override
    void setContent(Function2 function2);

    @Override
    void setContentWithReuse(Function2 function2);

    PausableHandle setPausableContent(Function2 function2);

    PausableHandle setPausableContentWithReuse(Function2 function2);
}
