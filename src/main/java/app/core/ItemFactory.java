package app.core;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The key function a lazy list or grid gets for a list of items: given an index it returns the
 * key of the item at that index. kind 2 serves items(list, key), whose key function takes the
 * item; kind 3 serves itemsIndexed(list, key), whose key function takes the index and the item.
 */
public final class ItemFactory implements Function1 {
    public final int kind;
    public final Object keyFunction;
    public final List items;

    public ItemFactory(int kind, Object keyFunction, List items) {
        this.kind = kind;
        this.keyFunction = keyFunction;
        this.items = items;
    }

    @Override
    public final Object invoke(Object index) {
        int i = ((Number) index).intValue();
        if (this.kind == 2) {
            return ((Function1) this.keyFunction).invoke(this.items.get(i));
        }
        return ((Function2) this.keyFunction).invoke(Integer.valueOf(i), this.items.get(i));
    }
}
