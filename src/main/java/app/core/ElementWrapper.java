/*
 * A single modifier element wrapping a WrappedElement. Folding applies the operation once, to the
 * accumulator and this element. any tests the predicate against this element alone, and then
 * chains this element with another modifier through LayoutIntrinsics.combine.
 */
package app.core;
import androidx.compose.ui.text.android.LayoutIntrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ElementWrapper implements Modifier.Element {
    public final int kind;
    public final WrappedElement element;

    public ElementWrapper(WrappedElement wrappedElement, int i) {
        this.kind = i;
        this.element = wrappedElement;
    }

    @Override
    public final Object foldIn(Object obj, Function2 function2) {
        // Every value of kind takes the same path in all three methods, so kind does not change
        // behavior here.
        switch (this.kind) {
            case 0:
                // The operation receives this wrapper, not the wrapped element.
                return function2.invoke(obj, this);
            case 1:
                return function2.invoke(obj, this);
            default:
                return function2.invoke(obj, this);
        }
    }

    @Override
    public final boolean any(Function1 function1) {
        switch (this.kind) {
            case 0:
                return ((Boolean) function1.invoke(this)).booleanValue();
            case 1:
                return ((Boolean) function1.invoke(this)).booleanValue();
            default:
                return ((Boolean) function1.invoke(this)).booleanValue();
        }
    }

    @Override
    public final Modifier then(Modifier composeResult) {
        switch (this.kind) {
            case 0:
                return LayoutIntrinsics.combine(this, composeResult);
            case 1:
                return LayoutIntrinsics.combine(this, composeResult);
            default:
                return LayoutIntrinsics.combine(this, composeResult);
        }
    }
}
