package app.core;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.CompositionImpl;
import androidx.compose.runtime.PausableComposition;

public abstract class CompositionFactory {
    /**
     * The arguments are passed to CompositionImpl in the reverse order from this method's
     * parameters.
     */
    public static final PausableComposition PausableComposition(Applier treeApplier,
                                                                       CompositionContext parentContext) {
        return new CompositionImpl(parentContext, treeApplier, null);
    }
}
