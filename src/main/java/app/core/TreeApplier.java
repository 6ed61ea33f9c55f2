/*
 * Contract for applying edits to a node tree, with down/up navigation around a current node,
 * insertion, move, removal and begin/end change brackets.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public interface TreeApplier {
    void apply(Function2 function2, Object obj);

    void clear();

    void down(Object obj);

    Object getCurrent();

    void insertBottomUp(int i, Object obj);

    void insertTopDown(int i, Object obj);

    void move(int i, int i2, int i3);

    void onBeginChanges();

    void onEndChanges();

    void remove(int i, int i2);

    void reuse();

    void up();
}
