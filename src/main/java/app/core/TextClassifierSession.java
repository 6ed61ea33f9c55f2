/*
 * Coroutine body that creates a platform text classification session for a SyncSource and stores
 * it in the source's session field. It never suspends: invokeSuspend runs straight through and
 * returns the session.
 */
package app.core;
import kotlin.ResultKt;

import android.content.Context;
import android.view.textclassifier.TextClassificationManager;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class TextClassifierSession extends SuspendLambda implements Function2 {
    public final SyncSource source;

    public TextClassifierSession(SyncSource syncSource, Continuation completion) {
        super(2, completion);
        this.source = syncSource;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new TextClassifierSession(this.source, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance through create instead of reusing this one.
        return ((TextClassifierSession) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        SyncSource syncSource = this.source;
        Class<TextClassificationManager> cls = TextClassificationManager.class;
        Context context = syncSource.context;
        TextClassificationManager textClassificationManager = (TextClassificationManager) context.getSystemService(cls);
        int ordinal = syncSource.widgetType.ordinal();
        String name;
        // Ordinal 0 names the widget edittext and ordinal 1 names it textview; any other widget
        // type throws UnexpectedBranchError.
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new UnexpectedBranchError(0);
            }
            name = "textview";
        } else {
            name = "edittext";
        }
        TextClassificationHelper.ensureLoaded();
        // The new session is stored in syncSource.session and also returned as the coroutine's
        // result.
        return syncSource.session = textClassificationManager.createTextClassificationSession(
                TextClassificationHelper.contextBuilder(context.getPackageName(), name).build());
    }
}
