/*
 * Singleton function reference for onAwaitInternalProcessResFunc. invoke casts its first argument
 * to JobSupport and returns what LibraryLambdas.onAwaitProcessResult gives for all three
 * arguments.
 */
package app.core;
import kotlinx.coroutines.JobSupport;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.CompletableJob;

import kotlin.jvm.functions.Function3;

public final class OnAwaitProcessResFunction extends FunctionReferenceImpl implements Function3
{

    /**
     * The arity, owner, name and signature only feed FunctionReferenceImpl's metadata; invoke does
     * not read them.
     */
    public static final OnAwaitProcessResFunction INSTANCE = new OnAwaitProcessResFunction(3, CompletableJob.class, "onAwaitInternalProcessResFunc", "onAwaitInternalProcessResFunc(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0);

    @Override
    public final Object invoke(Object obj, Object obj1, Object obj2)
    {
        return LibraryLambdas.onAwaitProcessResult((JobSupport) obj, obj1, obj2);
    }

    public OnAwaitProcessResFunction(int arity, Class owner, String name, String signature, int flags)
    {
        super(arity, owner, name, signature, flags);
    }

}
