/*
 * Describes, for kotlinx.serialization, a structure whose elements alternate between two
 * descriptors: even positions use first and odd positions use second. It reports two elements, yet
 * getElementDescriptor, isElementOptional and getElementAnnotations accept any non-negative index.
 * Element names are the index written in decimal, and getElementIndex parses them back. Equality,
 * hashing and toString all use the name and both descriptors.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import app.core.gx0;
import app.core.zR;

public final class AlternatingPair implements SerialDescriptor {
   public final String name;
   public final SerialDescriptor first;
   public final SerialDescriptor second;

   public AlternatingPair(String name, SerialDescriptor first, SerialDescriptor second) {
      this.name = name;
      this.first = first;
      this.second = second;
   }

   @Override
   public final String getSerialName() {
      return this.name;
   }

   @Override
   public final zR getKind() {
      return gx0.j;
   }

   @Override
   public final int getElementsCount() {
      // The count is fixed at 2, while the index checks in the other methods accept any
      // non-negative value with no upper bound.
      return 2;
   }

   @Override
   public final String getElementName(int n) {
      // Names mirror indices, so getElementName(3) is "3" and getElementIndex("3") gives 3 back.
      // No bound is checked here, and negative indices are not rejected in this method.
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
         // Compares the same three fields that hashCode mixes, so equal descriptors hash alike.
         return Intrinsics.areEqual(this.name, alternatingPair.name) && Intrinsics.areEqual(this.first, alternatingPair.first) && Intrinsics.areEqual(this.second, alternatingPair.second);
      }
   }

   @Override
   public final boolean isNullable() {
      return false;
   }

   @Override
   public final SerialDescriptor getElementDescriptor(int n) {
      // Negative indices throw; even indices give first and odd ones give second, so getElementDescriptor(5) returns
      // second.
      if (n >= 0) {
         switch (n % 2) {
            case 0:
               return this.first;
            case 1:
               return this.second;
            default:
               throw new IllegalStateException("Unreached");
         }
      } else {
         // The message is built from the index, this descriptor's name and fixed text;
         // isElementOptional throws the same message.
         throw new IllegalArgumentException(StringOutlines.finish(TextOutlines.indexedBuilder(n, "Illegal index ", ", "), this.name, " expects only non-negative indices").toString());
      }
   }

   @Override
   public final boolean isElementOptional(int n) {
      if (n >= 0) {
         // Every non-negative index is required, with no upper bound.
         return false;
      } else {
         throw new IllegalArgumentException(StringOutlines.finish(TextOutlines.indexedBuilder(n, "Illegal index ", ", "), this.name, " expects only non-negative indices").toString());
      }
   }

   @Override
   public final int getElementIndex(String elementName) {
      // Element names are indices written in decimal, so the index is the name read back as a
      // number. A name that is not a number throws NumberFormatException.
      return Integer.parseInt(elementName);
   }

   @Override
   public final java.util.List getElementAnnotations(int n) {
      // No element carries annotations; negative indices throw as in isElementOptional.
      isElementOptional(n);
      return java.util.Collections.emptyList();
   }

   @Override
   public final int hashCode() {
      // The fields are mixed with multiplier 31 in the order name, first, second, matching the
      // fields equals compares.
      return this.second.hashCode() + (this.first.hashCode() + this.name.hashCode() * 31) * 31;
   }

   public final String toString() {
      // For the name "P" this prints P(first, second), using each descriptor's own toString.
      return this.name + '(' + this.first + ", " + this.second + ')';
   }
}
