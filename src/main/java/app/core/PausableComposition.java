/*
 * Composition contract that re-declares the ReusableComposition methods and adds content setters
 * that return a PausedComposition. The reuse variant keeps the same pairing as setContent and
 * setContentWithReuse.
 */
package app.core;

import androidx.compose.runtime.PausedComposition;
import androidx.compose.runtime.ReusableComposition;
import kotlin.jvm.functions.Function2;

public interface PausableComposition extends ReusableComposition {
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

    PausedComposition setPausableContent(Function2 function2);

    PausedComposition setPausableContentWithReuse(Function2 function2);
}
