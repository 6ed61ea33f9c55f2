/*
 * Immutable snapshot of a playback position: window and period indices, positions in milliseconds,
 * and ad group and ad indices, plus the manifest, media item and period uid. Window and period
 * indices are checked to be non-negative at construction. Equality and hashing cover all nine
 * fields.
 */
package app.core;
import androidx.media3.common.util.Assertions;
import android.media.metrics.MediaItemInfo;

import java.util.Objects;

/**
 * 定义媒体播放位置。
 * <p>
 * 表示媒体播放中的某一位置，其中包括展示信息以及时间轴时间。
 */
public final class PlaybackPositionInfo {

  public final Object manifest;

  public final int windowIndex;

  public final MediaItemInfo mediaItem;

  public final Object periodUid;

  public final int periodIndex;

  public final long positionMs;

  public final long contentPositionMs;

  /**
   * When -1, toString leaves out the content position and both ad fields.
   */
  public final int adGroupIndex;

  public final int adIndex;

  static {
    StringFormat.prepareKeys(0, 1, 2, 3, 4);
    BinarySearchUtil.toKeyString(5);
    BinarySearchUtil.toKeyString(6);
  }

  public PlaybackPositionInfo(Object manifest, int windowIndex, MediaItemInfo mediaItem, Object periodUid, int periodIndex, long positionMs, long contentPositionMs, int adGroupIndex, int adIndex) {
    // Media3's checkArgument throws IllegalArgumentException on a negative index, before any field
    // is set.
    Assertions.checkArgument(windowIndex >= 0);
    Assertions.checkArgument(periodIndex >= 0);
    this.manifest = manifest;
    this.windowIndex = windowIndex;
    this.mediaItem = mediaItem;
    this.periodUid = periodUid;
    this.periodIndex = periodIndex;
    this.positionMs = positionMs;
    this.contentPositionMs = contentPositionMs;
    this.adGroupIndex = adGroupIndex;
    this.adIndex = adIndex;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // An exact class match is required, not just an instanceof test.
    if (obj != null && PlaybackPositionInfo.class == obj.getClass()) {
      PlaybackPositionInfo other = (PlaybackPositionInfo) obj;
      // Primitive fields are compared first. The three object fields go through Objects.equals, so
      // they may be null.
      return this.windowIndex == other.windowIndex && this.periodIndex == other.periodIndex && this.positionMs == other.positionMs && this.contentPositionMs == other.contentPositionMs && this.adGroupIndex == other.adGroupIndex && this.adIndex == other.adIndex && Objects.equals(this.mediaItem, other.mediaItem) && Objects.equals(this.manifest, other.manifest) && Objects.equals(this.periodUid, other.periodUid);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The same nine fields as equals are hashed, so equal positions always share a hash code.
    return Objects.hash(this.manifest, Integer.valueOf(this.windowIndex), this.mediaItem, this.periodUid, Integer.valueOf(this.periodIndex), Long.valueOf(this.positionMs), Long.valueOf(this.contentPositionMs), Integer.valueOf(this.adGroupIndex), Integer.valueOf(this.adIndex));
  }

  @Override
  public final String toString() {
    String str = "mediaItem=" + this.windowIndex + ", period=" + this.periodIndex + ", pos=" + this.positionMs;
    // Example: window 0, period 1, pos 1500 with adGroupIndex -1 gives "mediaItem=0, period=1,
    // pos=1500". With ad group 0 and ad 2, the content position and ad fields are appended.
    if (this.adGroupIndex == -1) {
      return str;
    }
    return str + ", contentPos=" + this.contentPositionMs + ", adGroup=" + this.adGroupIndex + ", ad=" + this.adIndex;
  }
}
