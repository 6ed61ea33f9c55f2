package app.core;

import androidx.compose.runtime.SnapshotMutableFloatStateImpl;

/**
 * Compose's snapshot float state (SnapshotMutableFloatStateImpl) as a base class for the app's
 * parcelable float state. It adds getStateValue, the state's value as an Object, which is what
 * State.getValue gives for a float state: the float, boxed.
 */
public abstract class SnapshotFloatState extends SnapshotMutableFloatStateImpl {
    public SnapshotFloatState(float value) {
        super(value);
    }

    /** The current value, boxed. */
    public Object getStateValue() {
        return Float.valueOf(getFloatValue());
    }
}
