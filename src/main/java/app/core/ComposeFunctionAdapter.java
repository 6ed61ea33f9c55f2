/*
 * Adapts a two-argument composable call to one of two renderers. Kind 0 goes to
 * GroupContent.render and every other kind goes to SlotContent.render, each getting the stored
 * holder and arg plus the composer and the int flags.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ComposeFunctionAdapter implements Function2
{
    public final int kind;
    public final Object arg;
    public final ContentHolder4 holder;

    public ComposeFunctionAdapter(ContentHolder4 holder, Object arg, int position)
    {
        this.kind = position;
        this.holder = holder;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object obj, Object obj2)
    {
        Composer $composer = (Composer) obj;
        // The second argument must be an Integer; a null fails at unboxing.
        int intValue = ((Integer) obj2).intValue();
        switch (kind)
        {
            default:
                return SlotContent.render(holder, arg, $composer, intValue);
            case 0:
                return GroupContent.render(holder, arg, $composer, intValue);
        }
    }
}
