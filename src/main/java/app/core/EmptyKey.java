/*
 * Key whose instances all equal each other and hash to 1.
 */
package app.core;

public final class EmptyKey {
   @Override
   public final boolean equals(Object other) {
      return other instanceof EmptyKey;
   }

   @Override
   public final int hashCode() {
      return 1;
   }
}
