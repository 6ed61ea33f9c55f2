/*
 * Immutable value describing a stream: resolution, dynamic range, expected frame-rate range,
 * optional implementation options and the zslDisabled flag. toBuilder hands the same field values
 * to a StreamSpecBuilder so derived copies can be made, and equals, hashCode and toString cover
 * all five fields.
 */
package app.core;

import android.util.Range;
import android.util.Size;

public final class StreamSpec {
   public final Size resolution;
   public final DynamicRange dynamicRange;
   public final Range expectedFrameRateRange;
   public final ImplementationOptions implementationOptions;
   public final boolean zslDisabled;
   /**
    * Shared 0-to-0 frame-rate range. Range compares its bounds by value, so any new 0-to-0 range
    * also equals it.
    */
   public static final Range FRAME_RATE_UNSPECIFIED = new Range(0, 0);

   public StreamSpec(Size resolution, DynamicRange dynamicRange, Range expectedFrameRateRange, ImplementationOptions implementationOptions, boolean zslDisabled) {
      this.resolution = resolution;
      this.dynamicRange = dynamicRange;
      this.expectedFrameRateRange = expectedFrameRateRange;
      this.implementationOptions = implementationOptions;
      this.zslDisabled = zslDisabled;
   }

   /**
    * References are passed rather than copied, so the builder starts with exactly this spec's
    * values.
    */
   public final StreamSpecBuilder toBuilder() {
      StreamSpecBuilder builder = new StreamSpecBuilder();
      builder.resolution = this.resolution;
      builder.dynamicRange = this.dynamicRange;
      builder.expectedFrameRateRange = this.expectedFrameRateRange;
      builder.implementationOptions = this.implementationOptions;
      builder.zslDisabled = this.zslDisabled;
      return builder;
   }


   @Override
   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      }
      if (!(obj instanceof StreamSpec)) {
         return false;
      }
      StreamSpec other = (StreamSpec) obj;
      // Only implementationOptions may be null here. A null resolution, dynamic range or
      // frame-rate range in this spec throws NullPointerException.
      return this.resolution.equals(other.resolution) && this.dynamicRange.equals(other.dynamicRange) && this.expectedFrameRateRange.equals(other.expectedFrameRateRange) && (this.implementationOptions == null ? other.implementationOptions == null : this.implementationOptions.equals(other.implementationOptions)) && this.zslDisabled == other.zslDisabled;
   }

   @Override
   public final int hashCode() {
      // Mixes each field's hash using XOR and the multiplier 1000003, with null options counting
      // as 0 and the flag as 1231 or 1237, as Boolean.hashCode does, so equal specs hash equally.
      return ((((((((this.resolution.hashCode() ^ 1000003) * 1000003) ^ this.dynamicRange.hashCode()) * 1000003) ^ this.expectedFrameRateRange.hashCode()) * 1000003) ^ (this.implementationOptions == null ? 0 : this.implementationOptions.hashCode())) * 1000003) ^ (this.zslDisabled ? 1231 : 1237);
   }

   @Override
   public final String toString() {
      return "StreamSpec{resolution=" + this.resolution + ", dynamicRange=" + this.dynamicRange + ", expectedFrameRateRange=" + this.expectedFrameRateRange + ", implementationOptions=" + this.implementationOptions + ", zslDisabled=" + this.zslDisabled + "}";
   }
}
