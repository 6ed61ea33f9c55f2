/*
 * A single Parcelable.Creator serves eight Parcelable types, and $arity picks which one. newArray
 * and createFromParcel use the same index-to-type mapping, with the default branch covering 7 and
 * any other unlisted value. Each createFromParcel branch must read fields in the order the
 * matching type writes them.
 */
package app.core;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ParcelCreator implements Parcelable.Creator {
    public final int $arity;

    public ParcelCreator(int i) {
        this.$arity = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.$arity) {
            case 0:
                // The array is sized by the caller and filled with nulls, which Parcel fills in
                // later.
                return new IntentHolder[i];
            case 1:
                return new ValueParcel[i];
            case 2:
                return new ParcelRecord[i];
            case 3:
                return new ParcelEntry[i];
            case 4:
                return new ParcelState[i];
            case 5:
                return new SavedStateRecord[i];
            case 6:
                return new ParcelImpl[i];
            default:
                return new ParcelSnapshot[i];
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.$arity) {
            case 0:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The first int becomes the holder's second constructor argument. The second int
                // is a presence flag, where 0 means no Intent was written.
                int readInt = parcel.readInt();
                if (parcel.readInt() == 0) {
                    return new IntentHolder((Intent) null, readInt);
                }
                // For any nonzero flag, an Intent is read with Intent.CREATOR from the same parcel
                // position.
                return new IntentHolder(Intent.CREATOR.createFromParcel(parcel), readInt);
            case 1:
                return new ValueParcel(parcel.readInt());
            case 2:
                return new ParcelRecord(parcel);
            case 3:
                return new ParcelEntry(parcel);
            case 4:
                Intrinsics.checkNotNullParameter(parcel, "inParcel");
                return new ParcelState(parcel);
            case 5:
                SavedStateRecord savedStateRecord = new SavedStateRecord(parcel);
                // A trailing int is read after the constructor has read its own fields, so the
                // writer must put this value last.
                savedStateRecord.value = parcel.readInt();
                return savedStateRecord;
            case 6:
                return new ParcelImpl(parcel);
            default:
                return new ParcelSnapshot(parcel);
        }
    }
}
