package app.core;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine launched once the media permission needed for a video's sequence is granted. It shows
 * the hint for the pending video URI through the app's hint path, which only logs hints under the
 * "HINT" tag with a "suppressed: " prefix (as CallbackDispatcher does), and never suspends.
 */
public final class ShowHintBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final Context context;
    public final String uriString;

    public ShowHintBlock(Context context, String str, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.uriString = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ShowHintBlock block = new ShowHintBlock(this.context, this.uriString, continuation);
        block.scope = obj;
        return block;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowHintBlock) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        HandoffLogger.INSTANCE.log("HINT", "suppressed: sequence permission granted for " + this.uriString);
        return Unit.INSTANCE;
    }
}
