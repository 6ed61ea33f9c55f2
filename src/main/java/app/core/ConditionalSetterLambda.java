/*
 * A one-argument function for graphics-layer scopes that sets clipping on the scope it receives.
 * The clip is switched on only when invert is false and the stored condition returns true at the
 * moment of the call.
 */
package app.core;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConditionalSetterLambda extends Lambda implements Function1 {
    public final Function0 condition;
    public final boolean invert;

    public ConditionalSetterLambda(boolean invert, Function0 condition) {
        super(1);
        this.invert = invert;
        this.condition = condition;
    }

    @Override
    public final Object invoke(Object density) {
        GraphicsLayerScope setClip = (GraphicsLayerScope) density;
        // Because of the short-circuit, condition is not invoked at all when invert is true. For
        // example, invert=false with a condition yielding false clears the clip.
        setClip.setClip(!this.invert && ((Boolean) this.condition.invoke()).booleanValue());
        return Unit.INSTANCE;
    }
}
