/*
 * Immutable pairing of a stroke width and a solid-color brush, with value equality, hashing and a
 * readable string form.
 */
package app.core;

import androidx.compose.ui.graphics.SolidColor;

public final class BorderStroke {
   public final SolidColor brush;
   public final float width;

   public BorderStroke(float width, SolidColor brush) {
      this.width = width;
      this.brush = brush;
   }

   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         if(other instanceof BorderStroke) {
            BorderStroke stroke = (BorderStroke)other;
            // Widths are compared through FloatUtils.areEqual rather than ==, and brushes through
            // equals; null or any other type falls through to false.
            if(FloatUtils.areEqual(this.width, stroke.width) && this.brush.equals(stroke.brush)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // The width's raw bit pattern times 31, plus the brush hash.
      return this.brush.hashCode() + Float.floatToIntBits(this.width) * 31;
   }

   @Override
   public final String toString() {
      return "BorderStroke(width=" + FloatUtils.formatWidth(this.width) + ", brush=" + this.brush + ')';
   }
}
