/*
 * Immutable line-to path command to the point x, y that passes kind 3 to PathCommand and compares
 * by value.
 */
package app.core;

public final class LineToCommand extends PathCommand {
   public final float x;
   public final float y;

   public LineToCommand(float x, float y) {
      super(3);
      this.x = x;
      this.y = y;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LineToCommand)) {
         return false;
      } else {
         LineToCommand command = (LineToCommand)other;
         // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
         // the raw bits hashed below.
         if (Float.compare(this.x, command.x) != 0) {
            return false;
         } else {
            return Float.compare(this.y, command.y) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      return Float.floatToIntBits(this.x) * 31 + Float.floatToIntBits(this.y);
   }

   @Override
   public final String toString() {
      return "LineTo(x=" + this.x + ", y=" + this.y + ')';
   }
}
