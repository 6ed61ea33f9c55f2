/*
 * Suspend lambda for a coroutine scope that calls flush once on its captured BooleanSource and
 * completes with Unit. create copies the lambda onto a new continuation, invoke runs that copy,
 * and invokeSuspend does the work.
 */
package app.core;
import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class FlushCoroutine extends SuspendLambda implements Function2 {
    public final BooleanSource source;

    public FlushCoroutine(BooleanSource flush, Continuation completion) {
        super(2, completion);
        this.source = flush;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FlushCoroutine(this.source, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FlushCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before flushing. The body has no suspension point, so
        // it never returns COROUTINE_SUSPENDED.
        ResultKt.throwOnFailure(obj);
        this.source.flush();
        return Unit.INSTANCE;
    }
}
