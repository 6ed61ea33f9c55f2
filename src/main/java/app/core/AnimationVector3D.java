/*
 * Holds a mutable three-float animation value whose components generic animation code reads,
 * writes and zeroes by index 0 to 2 without knowing the concrete type; equality and hashing are
 * built from the same three floats.
 */
package app.core;

public final class AnimationVector3D extends AnimationValue {
   public float x;
   public float y;
   public float z;

   public AnimationVector3D(float x, float y, float z) {
      this.x = x;
      this.y = y;
      this.z = z;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (other instanceof AnimationVector3D) {
         AnimationVector3D vector = (AnimationVector3D)other;
         // Compares with primitive ==, so a component holding NaN never matches, even against the
         // same vector.
         if (vector.x == this.x && vector.y == this.y && vector.z == this.z) {
            result = true;
            return result;
         }
      }

      result = false;
      return result;
   }

   @Override
   public final float getComponent(int index) {
      float value;
      switch(index) {
      case 0:
         value = this.x;
         break;
      case 1:
         value = this.y;
         break;
      case 2:
         value = this.z;
         break;
      // An index outside 0..2 reads as 0 instead of throwing.
      default:
         value = 0.0F;
      }

      return value;
   }

   @Override
   public final int hashCode() {
      // The bits of x times 31 are folded with y by HashUtils.addFloat, then the bits of z are
      // added.
      int hash = Float.floatToIntBits(this.x) * 31;
      int combined = HashUtils.addFloat(this.y, hash, 31);
      return Float.floatToIntBits(this.z) + combined;
   }

   @Override
   public final AnimationValue newZero() {
      // Returns a fresh instance and leaves this one untouched, whereas reset zeroes this object
      // in place.
      return new AnimationVector3D(0.0F, 0.0F, 0.0F);
   }

   @Override
   public final void reset() {
      this.x = 0.0F;
      this.y = 0.0F;
      this.z = 0.0F;
   }

   @Override
   public final void setComponent(int index, float value) {
      switch(index) {
      case 0:
         this.x = value;
         return;
      case 1:
         this.y = value;
         return;
      case 2:
         this.z = value;
         return;
      // An index outside 0..2 is silently ignored.
      default:
      }
   }

   @Override
   public final int size() {
      return 3;
   }

   @Override
   public final String toString() {
      StringBuilder text = new StringBuilder("AnimationVector3D: v1 = ");
      text.append(this.x);
      text.append(", v2 = ");
      text.append(this.y);
      text.append(", v3 = ");
      text.append(this.z);
      return text.toString();
   }
}
