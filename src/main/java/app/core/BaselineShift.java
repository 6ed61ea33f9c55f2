/*
 * Immutable holder for one float multiplier, compared by value with Float.compare, so NaN equals
 * NaN while 0.0f and -0.0f count as different.
 */
package app.core;

public final class BaselineShift {
   public final float multiplier;

   public BaselineShift(float multiplier) {
      this.multiplier = multiplier;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof BaselineShift) {
         float multiplier = ((BaselineShift)other).multiplier;
         if (Float.compare(this.multiplier, multiplier) == 0) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // floatToIntBits keeps hashing in step with that equality, so equal multipliers, NaN
      // included, give equal hashes.
      return Float.floatToIntBits(this.multiplier);
   }

   @Override
   public final String toString() {
      return "BaselineShift(multiplier=" + this.multiplier + ')';
   }
}
