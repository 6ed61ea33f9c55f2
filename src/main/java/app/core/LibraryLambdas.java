package app.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotMutableState;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Set;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.flow.internal.SafeCollector;

/**
 * Bridge to library lambdas that R8 merged into the app's multi-kind lambda classes
 * (SwitchFunction2). Most of them live in the libraries as private functions, which Java cannot
 * call: those are looked up once by reflection, on first use, and called as they are. The saver
 * lambda is written over the public runtime API instead, as it needs nothing private.
 */
public final class LibraryLambdas {
    private LibraryLambdas() {
    }

    /**
     * Compose runtime's removeCurrentGroup slot visitor (ComposerKt): tells the remember manager
     * that the slot at the given index, which is leaving the composition, is forgotten or released.
     */
    public static Object removeCurrentGroupSlot(RememberManager manager, int slotIndex, Object slot) {
        return call(RemoveCurrentGroup.METHOD, manager, slotIndex, slot);
    }

    /**
     * Compose runtime's Recomposer apply observer (recompositionRunner): queues the changed objects
     * as snapshot invalidations of the recomposer and wakes its runner when that is waiting.
     */
    public static Object onRecomposerSnapshotApplied(Recomposer recomposer, Set changed, Snapshot snapshot) {
        return call(RecomposerApplyObserver.METHOD, recomposer, changed, snapshot);
    }

    /**
     * kotlinx.coroutines' checkContext step (SafeCollector): counts one more matching element of
     * the collecting coroutine's context, or gives Int.MIN_VALUE when the element differs from the
     * one the flow was collected in; a Job element must be the collector's job or its descendant.
     */
    public static Object checkContextStep(SafeCollector collector, int count, CoroutineContext.Element element) {
        return call(CheckContext.METHOD, collector, count, element);
    }

    /**
     * Compose saveable's mutableStateSaver save step: saves the state's value with the inner
     * saver and keeps the result in a new state with the same mutation policy. Only snapshot
     * states can be saved this way.
     */
    public static MutableState saveMutableState(Saver inner, SaverScope scope, MutableState state) {
        if (!(state instanceof SnapshotMutableState)) {
            throw new IllegalArgumentException("If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()");
        }
        SnapshotMutationPolicy policy = ((SnapshotMutableState) state).getPolicy();
        return SnapshotStateKt.mutableStateOf(inner.save(scope, state.getValue()), policy);
    }

    /**
     * kotlinx.coroutines' onAwait result step (JobSupport.onAwaitInternalProcessResFunc): gives
     * the awaited job's value for a select clause, or rethrows the exception the job completed with.
     */
    public static Object onAwaitProcessResult(JobSupport job, Object ignoredParam, Object result) {
        return call(OnAwaitProcessResult.METHOD, job, ignoredParam, result);
    }

    /**
     * Calls the static library method with the given arguments; an unchecked exception or error
     * it throws passes through unwrapped.
     */
    static Object call(Method method, Object... args) {
        try {
            return method.invoke(null, args);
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

    private static Method find(String className, String name, Class<?>... parameterTypes) {
        try {
            Method method = Class.forName(className).getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("library lambda not found: " + className + "." + name, e);
        }
    }

    private static final class RemoveCurrentGroup {
        static final Method METHOD = find("androidx.compose.runtime.ComposerKt",
                "removeCurrentGroup$lambda$2", RememberManager.class, int.class, Object.class);
    }

    private static final class RecomposerApplyObserver {
        static final Method METHOD = find("androidx.compose.runtime.Recomposer$recompositionRunner$2",
                "invokeSuspend$lambda$2", Recomposer.class, Set.class, Snapshot.class);
    }

    private static final class CheckContext {
        static final Method METHOD = find("kotlinx.coroutines.flow.internal.SafeCollector_commonKt",
                "checkContext$lambda$0", SafeCollector.class, int.class, CoroutineContext.Element.class);
    }

    private static final class OnAwaitProcessResult {
        static final Method METHOD = find("kotlinx.coroutines.JobSupport",
                "access$onAwaitInternalProcessResFunc", JobSupport.class, Object.class, Object.class);
    }
}
