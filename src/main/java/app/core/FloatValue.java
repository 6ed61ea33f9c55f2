/*
 * Float snapshot state that can cross a Parcel: writeToParcel stores the current float and CREATOR
 * rebuilds a new instance from it, while all value accessors delegate to FloatStateValues.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FloatValue extends SnapshotFloatState implements Parcelable {
    public static final Companion Companion = new Companion(null);
    public static final Parcelable.Creator<FloatValue> CREATOR = new Parcelable.Creator() {
        @Override
        public final FloatValue createFromParcel(Parcel parcel) {
            // Reads exactly one float, matching the single value writeToParcel writes; adding
            // fields means changing both methods in the same order.
            return new FloatValue(parcel.readFloat());
        }

        @Override
        public final FloatValue[] newArray(int i) {
            return new FloatValue[i];
        }
    };

    public FloatValue(float f) {
        super(f);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel contains no file descriptors.
        return 0;
    }

    @Override
    public Float getValue() {
        return FloatStateValues.getBoxed(this);
    }

    @Override
    public void setValue(float f) {
        FloatStateValues.setFloat(this, f);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeFloat(getFloatValue());
    }

    @Override
    public Object getStateValue() {
        return FloatStateValues.getAny(this);
    }

    @Override
    public void setValue(Float obj) {
        FloatStateValues.setAny(this, obj);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public static void getCREATOR$annotations() {}

        private Companion() {}
    }
}
