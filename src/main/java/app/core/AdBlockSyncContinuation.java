/*
 * Coroutine body that calls AdBlocker.INSTANCE.sync() once and completes with Unit without ever
 * suspending. invoke builds a fresh instance through create and runs its body at once, so each
 * call performs one sync.
 */
package app.core;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

import com.lannoro.ui.AdBlocker;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class AdBlockSyncContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
	@Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Arity 2 matches the two arguments of invoke; the incoming scope object is not kept.
        return new AdBlockSyncContinuation(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AdBlockSyncContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure, so sync is skipped in that case.
        ResultKt.throwOnFailure(obj);
        AdBlocker.INSTANCE.sync();
        return Unit.INSTANCE;
    }
	
	public AdBlockSyncContinuation(int i, Continuation continuation) {
		super(i, continuation);
	}

}
