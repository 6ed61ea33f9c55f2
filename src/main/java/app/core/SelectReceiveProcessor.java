/*
 * Function reference of arity 3 to SelectChannel.processResultSelectReceive, held as the single
 * static selectReceiveRef. Its owner class, name and JVM signature describe the target for
 * reflection.
 */
package app.core;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function3;

// Function reference to processResultSelectReceive: returns the selected value, or throws
// the channel's close error when the closed marker was selected.
public final class SelectReceiveProcessor extends FunctionReferenceImpl implements Function3 {

    public static final SelectReceiveProcessor selectReceiveRef = new SelectReceiveProcessor(3, SelectChannel.class, "processResultSelectReceive", "processResultSelectReceive(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0);

    @Override
    public final Object invoke(Object channel, Object param, Object result) {
        try {
            // A first argument that is not a SelectChannel throws ClassCastException, which passes
            // out unchanged.
            SelectChannel selectChannel = (SelectChannel) channel;
            AtomicLongFieldUpdater updater = SelectChannel.resultUpdater;
            // Calling getClass forces a NullPointerException for a null channel before the result
            // is checked.
            selectChannel.getClass();
            if (result != SelectMarkers.closed) {
                return result;
            }
            throw selectChannel.takeError();
        } catch (Throwable error) {
            // sneakyThrow rethrows any Throwable, checked ones included, without wrapping, because
            // the cast to T is unchecked.
            throw sneakyThrow(error);
        }
    }

    public SelectReceiveProcessor(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
