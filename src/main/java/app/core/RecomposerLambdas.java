package app.core;

import androidx.collection.MutableScatterSet;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.Recomposer;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import kotlin.Unit;

/**
 * Bodies of the compose runtime Recomposer's lambdas, for callers that build them as their own
 * Function1 objects. Where the body only uses public API it is written here; where it writes the
 * Recomposer's private state, the library's own private lambda body is called by reflection.
 */
public final class RecomposerLambdas {
    private static final Method RUNNER_JOB_COMPLETED = runnerJobCompleted();

    private RecomposerLambdas() {
    }

    /**
     * Runs when the runner job of a Recomposer whose effect job ended has completed: under the
     * Recomposer's state lock it records effectCause as the close cause (with runnerCause added as
     * a suppressed exception when runnerCause is not a cancellation) and moves the state to
     * ShutDown. This is the library's own body.
     */
    public static Object runnerJobCompleted(Recomposer recomposer, Throwable effectCause, Throwable runnerCause) {
        try {
            return RUNNER_JOB_COMPLETED.invoke(null, recomposer, effectCause, runnerCause);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The write observer a Recomposer installs while it recomposes a composition: the composition
     * records the write, and the value joins modifiedValues when that set is given.
     */
    public static Object writeObserver(ControlledComposition composition, MutableScatterSet modifiedValues, Object value) {
        composition.recordWriteOf(value);
        if (modifiedValues != null) {
            modifiedValues.add(value);
        }
        return Unit.INSTANCE;
    }

    private static Method runnerJobCompleted() {
        try {
            Method method = Recomposer.class.getDeclaredMethod("effectJob$lambda$10$lambda$9$lambda$8$lambda$7", Recomposer.class, Throwable.class, Throwable.class);
            method.setAccessible(true);
            return method;
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException("Recomposer has no runner-job completion body", e);
        }
    }
}
