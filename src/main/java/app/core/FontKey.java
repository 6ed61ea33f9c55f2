/*
 * Key wrapping a Font: two FontKeys are equal exactly when their fonts are equal, and hashCode
 * multiplies the font hash by 31, which keeps it consistent with equals.
 */
package app.core;
import androidx.compose.ui.text.font.Font;

import kotlin.jvm.internal.Intrinsics;

public final class FontKey {
   public final Font font;

   public FontKey(Font font) {
      this.font = font;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof FontKey) {
            FontKey key = (FontKey)other;
            if (Intrinsics.areEqual(this.font, key.font)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      int hash = this.font.hashCode();
      return hash * 31;
   }

   @Override
   public String toString() {
      // loaderKey is always printed as null; no such field is stored.
      String description = "Key(font=" + this.font + ", loaderKey=null)";
      return description;
   }
}
