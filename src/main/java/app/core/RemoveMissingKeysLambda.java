/*
 * Suspend lambda that prunes a map down to the keys listed by a list of Shortcut objects. It
 * collects each shortcut's key into a set, gathers the map keys missing from that set, then
 * removes them. The map is changed in place, and the lambda returns Unit without suspending.
 */
package app.core;
import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class RemoveMissingKeysLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List keys;
    public final Map map;

    public RemoveMissingKeysLambda(List list, Map map, Continuation continuation) {
        super(2, continuation);
        this.map = map;
        this.keys = list;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new RemoveMissingKeysLambda(this.keys, this.map, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // create ignores the scope argument, so the body depends only on the captured list and
        // map.
        return ((RemoveMissingKeysLambda)this.create((CoroutineScope)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        List list = this.keys;
        // Presized to the list length, or to 10 if the list were not a Collection.
        Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Shortcut shortcut : (Iterable<Shortcut>) list) {
            collection.add(shortcut.key);
        }
        Set keptKeys = ListsKt.toSet(collection);
        Map map = this.map;
        Iterable<Object> mapKeys = (Iterable) map.keySet();
        ArrayList staleKeys = new ArrayList();
        for (Object key : mapKeys) {
            // Map keys are cast to String, so a key of another type throws ClassCastException.
            // With an empty shortcut list, every map key is removed.
            if (!keptKeys.contains((String) key)) {
                staleKeys.add(key);
            }
        }
        // Removed after iterating so the key set is not changed while it is walked.
        int size = staleKeys.size();
        int i = 0;
        while (i < size) {
            Object key = staleKeys.get(i);
            i++;
            map.remove((String) key);
        }
        return Unit.INSTANCE;
    }
}
