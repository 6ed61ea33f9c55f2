package app.core;
import androidx.compose.runtime.tooling.CompositionInstance;

public abstract class CompositionFactory {
    /**
     * The arguments are passed to CompositionInstance in the reverse order from this method's
     * parameters.
     */
    public static final PausableComposition PausableComposition(TreeApplier treeApplier,
                                                                       ParentContext parentContext) {
        return new CompositionInstance(parentContext, treeApplier);
    }
}
