package app.core;

public abstract class FloatStateKt {

  /**
   * Delegate accessors ignore thisObj and property; reads and writes go straight to the float
   * state.
   */
  public static final float getValue(ReadableFloatState floatState, Object thisObj, PropertyRef property) {
    return floatState.getFloatValue();
  }

  public static final FloatStateValue mutableFloatStateOf(float f) {
    return SnapshotStates.createSnapshotMutableFloatState(f);
  }

  public static final void setValue(FloatStateValue mutableFloatState, Object thisObj, PropertyRef property, float f) {
    mutableFloatState.setFloatValue(f);
  }
}
