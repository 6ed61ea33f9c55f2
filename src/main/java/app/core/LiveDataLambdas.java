package app.core;

import androidx.arch.core.util.Function;
import androidx.lifecycle.MediatorLiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * The source observers of androidx.lifecycle's Transformations, for callers that build them as
 * their own Function1 objects. The library keeps these bodies private, so they are written here
 * through the public MediatorLiveData API, each doing what the library's observer does with a new
 * value of the source.
 */
public final class LiveDataLambdas {
    private LiveDataLambdas() {
    }

    /** Transformations.map's observer: the result takes the transformed source value. */
    public static Object map(MediatorLiveData result, Function1 transform, Object value) {
        result.setValue(transform.invoke(value));
        return Unit.INSTANCE;
    }

    /** Transformations.map's observer for a java-style mapping function. */
    public static Object map(MediatorLiveData result, Function mapFunction, Object value) {
        result.setValue(mapFunction.apply(value));
        return Unit.INSTANCE;
    }

    /**
     * Transformations.distinctUntilChanged's observer: the result takes the value the first time,
     * and after that only when it differs from the result's current value (null and non-null
     * differ). The first-time flag is cleared whenever a value is taken.
     */
    public static Object distinct(MediatorLiveData result, Ref.BooleanRef firstTime, Object value) {
        Object previous = result.getValue();
        if (firstTime.element || (previous == null && value != null) || (previous != null && !Intrinsics.areEqual(previous, value))) {
            firstTime.element = false;
            result.setValue(value);
        }
        return Unit.INSTANCE;
    }
}
