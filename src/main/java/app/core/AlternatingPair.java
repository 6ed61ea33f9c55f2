package app.core;

import app.core.Dr0;
import app.core.FN;
import app.core.gx0;
import app.core.zR;

/**
 * Describes exactly two element slots whose element for any index alternates between first and
 * second.
 */
public final class AlternatingPair implements Dr0 {
   public final String name;
   public final Dr0 first;
   public final Dr0 second;

   public AlternatingPair(String name, Dr0 first, Dr0 second) {
      this.name = name;
      this.first = first;
      this.second = second;
   }

   @Override
   public final String a() {
      return this.name;
   }

   @Override
   public final zR b() {
      return gx0.j;
   }

   @Override
   public final int c() {
      return 2;
   }

   @Override
   public final String d(int n) {
      // An element name is its index written in decimal.
      return String.valueOf(n);
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof AlternatingPair)) {
         return false;
      } else {
         final AlternatingPair alternatingPair = (AlternatingPair) o;
         return FN.m(this.name, alternatingPair.name) && FN.m(this.first, alternatingPair.first) && FN.m(this.second, alternatingPair.second);
      }
   }

   @Override
   public final boolean f() {
      return false;
   }

   @Override
   public final Dr0 g(int n) {
      // Negative indices throw; even indices give first and odd ones give second, so g(5) returns
      // second.
      if (n >= 0) {
         switch (n % 2) {
            case 0:
               return this.first;
            case 1:
               return this.second;
            default:
               // This is unreachable because a non-negative n % 2 is always 0 or 1.
               throw new IllegalStateException("Unreached");
         }
      } else {
         throw new IllegalArgumentException(StringOutlines.finish(TextOutlines.indexedBuilder(n, "Illegal index ", ", "), this.name, " expects only non-negative indices").toString());
      }
   }

   @Override
   public final boolean h(int n) {
      // Every non-negative index reports false.
      if (n >= 0) {
         return false;
      } else {
         throw new IllegalArgumentException(StringOutlines.finish(TextOutlines.indexedBuilder(n, "Illegal index ", ", "), this.name, " expects only non-negative indices").toString());
      }
   }

   @Override
   public final int hashCode() {
      // This is the usual 31-based combination of name, first and second.
      return this.second.hashCode() + (this.first.hashCode() + this.name.hashCode() * 31) * 31;
   }

   public final String toString() {
      return this.name + '(' + this.first + ", " + this.second + ')';
   }
}
