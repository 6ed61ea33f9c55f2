/*
 * Float-specialized state helpers. getValue and setValue let a delegated property read and write a
 * FloatState's primitive value directly; both ignore the receiver and the property arguments.
 * mutableFloatStateOf creates such a state.
 */
package app.core;

import androidx.compose.runtime.FloatState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import kotlin.reflect.KProperty;

public abstract class FloatStateKt {

  public static final float getValue(FloatState floatState, Object thisObj, KProperty property) {
    return floatState.getFloatValue();
  }

  public static final MutableFloatState mutableFloatStateOf(float f) {
    return PrimitiveSnapshotStateKt.mutableFloatStateOf(f);
  }

  public static final void setValue(MutableFloatState mutableFloatState, Object thisObj, KProperty property, float f) {
    mutableFloatState.setFloatValue(f);
  }
}
