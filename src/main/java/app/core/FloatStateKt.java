package app.core;

import androidx.compose.runtime.MutableFloatState;

public abstract class FloatStateKt {

  /**
   * Delegate accessors ignore thisObj and property; reads and writes go straight to the float
   * state.
   */
  public static final float getValue(ReadableFloatState floatState, Object thisObj, PropertyRef property) {
    return floatState.getFloatValue();
  }

  public static final MutableFloatState mutableFloatStateOf(float f) {
    return SnapshotStates.createSnapshotMutableFloatState(f);
  }

  public static final void setValue(MutableFloatState mutableFloatState, Object thisObj, PropertyRef property, float f) {
    mutableFloatState.setFloatValue(f);
  }
}
