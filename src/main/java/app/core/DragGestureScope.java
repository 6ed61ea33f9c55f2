package app.core;

import androidx.compose.material3.TooltipState;
import androidx.compose.ui.input.pointer.PointerInputScope;
import java.lang.reflect.Constructor;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The tooltip's hover gesture block: material3's BasicTooltip handleGestures block that shows the
 * tooltip state while a mouse hovers in the pointer-input scope and dismisses it when the pointer
 * leaves. It is run by PreferenceKeys.runScoped as a suspending block on a CoroutineScope.
 */
public final class DragGestureScope implements Function2 {
    /**
     * material3's block is a package-private lambda class with no public way to make it, so its
     * constructor (PointerInputScope, TooltipState, Continuation) is looked up once by reflection.
     */
    private static final Constructor<?> BLOCK = ClickGestureScope.lookUp("androidx.compose.material3.internal.BasicTooltipKt$handleGestures$2$1");

    public final Function2 block;

    public DragGestureScope(PointerInputScope scope, TooltipState state, Continuation continuation) {
        this.block = ClickGestureScope.newBlock(BLOCK, scope, state, continuation);
    }

    /** Runs the library's block with the coroutine scope and continuation it is given. */
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return this.block.invoke(coroutineScope, continuation);
    }
}
