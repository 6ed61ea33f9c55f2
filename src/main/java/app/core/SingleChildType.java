/*
 * Serial descriptor of list kind in which every element shares one element descriptor, while
 * subclasses supply the serial name. Element names are the index as text, no element is optional,
 * and the descriptor itself is not nullable. Any non-negative index yields the same descriptor
 * even though the count reports 1. Equality and hashing cover only the element descriptor and the
 * serial name, so different subclasses with both equal compare equal.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;
import kotlin.jvm.internal.Intrinsics;

public abstract class SingleChildType implements SerialDescriptor {
   public final SerialDescriptor element;

   public SingleChildType(SerialDescriptor element) {
      this.element = element;
   }

   @Override
   public final int getElementsCount() {
      return 1;
   }

   @Override
   public final SerialKind getKind() {
      return StructureKind.LIST.INSTANCE;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof SingleChildType) {
         SingleChildType otherSingleChild = (SingleChildType)other;
         SerialDescriptor otherElement = otherSingleChild.element;
         return Intrinsics.areEqual(this.element, otherElement) && Intrinsics.areEqual(this.getSerialName(), otherSingleChild.getSerialName());
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return 31 * this.element.hashCode() + this.getSerialName().hashCode();
   }

   @Override
   public final String getElementName(int i) {
      return String.valueOf(i);
   }

   @Override
   public final boolean isNullable() {
      return false;
   }

   @Override
   public final boolean isElementOptional(int i) {
      if (i < 0) {
         // Negative indices throw IllegalArgumentException with a message that
         // Messages.describeIndex starts and the serial name completes. Other indices report not
         // optional.
         String message = Messages.describeIndex(i, "Illegal index ", ", ").append(this.getSerialName()).append(" expects only non-negative indices").toString();
         throw new IllegalArgumentException(message.toString());
      } else {
         return false;
      }
   }

   @Override
   public final SerialDescriptor getElementDescriptor(int i) {
      if (i < 0) {
         String message = Messages.describeIndex(i, "Illegal index ", ", ").append(this.getSerialName()).append(" expects only non-negative indices").toString();
         throw new IllegalArgumentException(message.toString());
      } else {
         return this.element;
      }
   }

   @Override
   public final String toString() {
      // Prints the serial name followed by the element descriptor in parentheses.
      String text = this.getSerialName() + '(' + this.element + ')';
      return text;
   }
}
