/*
 * Carries one ID3 attached-picture frame under the id "APIC": a mime type, a description, a
 * picture type and the raw image bytes. populateMediaMetadata hands the bytes and picture type to
 * a media metadata builder as artwork, and writeToParcel writes all four values for transfer.
 * equals and hashCode use the same four values, and compare the bytes by content rather than by
 * array reference.
 */
package app.core;
import androidx.media3.extractor.metadata.id3.Id3Frame;
import androidx.media3.common.MediaMetadata;
import android.os.Parcel;

import java.util.Arrays;
import java.util.Objects;

public final class ApicFrame extends Id3Frame {
  public final String mimeType;
  public final String description;
  public final int pictureType;
  public final byte[] pictureData;

  public ApicFrame(String mimeType, String description, int pictureType, byte[] pictureData) {
    super("APIC");

    this.mimeType = mimeType;
    this.description = description;
    this.pictureType = pictureType;
    this.pictureData = pictureData;
  }

  @Override
  public void populateMediaMetadata(MediaMetadata.Builder output) {
    // Only the bytes and the picture type reach the builder; the mime type and the description are
    // not passed on.
    output.maybeSetArtworkData(pictureData, pictureType);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }

    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }

    ApicFrame other = (ApicFrame) obj;

    // Arrays.equals compares element by element and treats two null arrays as equal, so two frames
    // holding separate copies of the same image compare equal.
    return pictureType == other.pictureType
        && Objects.equals(mimeType, other.mimeType)
        && Objects.equals(description, other.description)
        && Arrays.equals(pictureData, other.pictureData);
  }

  @Override
  public int hashCode() {
    int result = 17;

    result = 31 * result + pictureType;
    result = 31 * result + (mimeType != null ? mimeType.hashCode() : 0);
    result = 31 * result + (description != null ? description.hashCode() : 0);
    // Arrays.hashCode is content-based and yields 0 for a null array, which keeps the hash
    // consistent with equals.
    result = 31 * result + Arrays.hashCode(pictureData);

    return result;
  }

  @Override
  public String toString() {
    return id + ": mimeType=" + mimeType + ", description=" + description;
  }

  /** Writes the mime type, the description, the picture type and the picture bytes, in that order. */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(mimeType);
    dest.writeString(description);
    dest.writeInt(pictureType);
    dest.writeByteArray(pictureData);
  }
}
