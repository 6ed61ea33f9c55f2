package app.core;

import androidx.compose.material3.TooltipState;
import androidx.compose.ui.input.pointer.PointerInputScope;
import java.lang.reflect.Constructor;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The tooltip's long-press gesture block: material3's BasicTooltip handleGestures block that shows
 * the tooltip state on a long press in the pointer-input scope. It is run by
 * PreferenceKeys.runScoped as a suspending block on a CoroutineScope.
 */
public final class ClickGestureScope implements Function2 {
    /**
     * material3's block is a package-private lambda class with no public way to make it, so its
     * constructor (PointerInputScope, TooltipState, Continuation) is looked up once by reflection.
     */
    private static final Constructor<?> BLOCK = lookUp("androidx.compose.material3.internal.BasicTooltipKt$handleGestures$1$1");

    public final Function2 block;

    public ClickGestureScope(PointerInputScope scope, TooltipState state, Continuation continuation) {
        this.block = newBlock(BLOCK, scope, state, continuation);
    }

    /** Runs the library's block with the coroutine scope and continuation it is given. */
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return this.block.invoke(coroutineScope, continuation);
    }

    /** Finds a block class's (PointerInputScope, TooltipState, Continuation) constructor and opens it. */
    static Constructor<?> lookUp(String className) {
        try {
            Constructor<?> constructor = Class.forName(className).getDeclaredConstructor(PointerInputScope.class, TooltipState.class, Continuation.class);
            constructor.setAccessible(true);
            return constructor;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(className, e);
        }
    }

    /** Makes one block over the scope and state. */
    static Function2 newBlock(Constructor<?> constructor, PointerInputScope scope, TooltipState state, Continuation continuation) {
        try {
            return (Function2) constructor.newInstance(scope, state, continuation);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(constructor.getName(), e);
        }
    }
}
