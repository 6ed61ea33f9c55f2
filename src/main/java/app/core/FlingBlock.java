package app.core;

import androidx.compose.foundation.gestures.ScrollableNode;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine block of foundation's scroll-by semantics action (ScrollableNode, SwitchFunction2
 * kind 15): scrolls the node's content by x and y as an accessibility service asks. The library
 * keeps the block in a class of its own that Java cannot name, so each run builds that block by
 * reflection (its constructor looked up once) and runs it.
 */
public final class FlingBlock implements Function2<Object, Object, Object> {
    private static Constructor<?> blockConstructor;

    public final ScrollableNode node;
    public final float x;
    public final float y;

    /** The completion is accepted for the library block's shape and not kept; each run gets its own. */
    public FlingBlock(ScrollableNode node, float x, float y, Continuation completion) {
        this.node = node;
        this.x = x;
        this.y = y;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        try {
            Function2 block = (Function2) constructor().newInstance(this.node, this.x, this.y, null);
            return block.invoke(scope, continuation);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static synchronized Constructor<?> constructor() throws ReflectiveOperationException {
        if (blockConstructor == null) {
            Constructor<?> found = Class.forName("androidx.compose.foundation.gestures.ScrollableNode$setScrollSemanticsActions$1$1")
                    .getDeclaredConstructor(ScrollableNode.class, float.class, float.class, Continuation.class);
            found.setAccessible(true);
            blockConstructor = found;
        }
        return blockConstructor;
    }
}
