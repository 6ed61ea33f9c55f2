package app.core;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory;
import androidx.compose.ui.layout.SubcomposeSlotReusePolicy;

import java.util.HashMap;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

/**
 * The slot reuse policy of a lazy layout: slots that scrolled out are kept for reuse, at most
 * seven per content type, and a kept slot is only reused for an item of the same content type.
 * Content types come from the layout's LazyLayoutItemContentFactory, so a null type (items that
 * name none) is a type of its own. This is what Compose's own lazy layouts do with their
 * package-private LazyLayoutItemReusePolicy, written against the factory's public getContentType.
 */
public final class LazyItemReusePolicy implements SubcomposeSlotReusePolicy {
    /** How many slots of one content type are kept at most. */
    public static final int MAX_SLOTS_PER_TYPE = 7;

    public final LazyLayoutItemContentFactory factory;
    private final HashMap<Object, Integer> countPerType = new HashMap<>();

    public LazyItemReusePolicy(LazyLayoutItemContentFactory factory) {
        this.factory = factory;
    }

    /**
     * Walks the slots in the order given and drops every slot after the seventh of its content
     * type. For example, ten slots of one type keep the first seven.
     */
    @Override
    public final void getSlotsToRetain(SubcomposeSlotReusePolicy.SlotIdsSet slotIds) {
        countPerType.clear();
        Iterator<Object> iterator = slotIds.iterator();
        while (iterator.hasNext()) {
            Object type = factory.getContentType(iterator.next());
            Integer counted = countPerType.get(type);
            int count = counted != null ? counted : 0;
            if (count == MAX_SLOTS_PER_TYPE) {
                iterator.remove();
            } else {
                countPerType.put(type, count + 1);
            }
        }
    }

    /** A kept slot fits an item when both have equal content types. */
    @Override
    public final boolean areCompatible(Object slotId, Object reusableSlotId) {
        return Intrinsics.areEqual(factory.getContentType(slotId), factory.getContentType(reusableSlotId));
    }
}
