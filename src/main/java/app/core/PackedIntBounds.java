/*
 * Holds one constant that packs Integer.MIN_VALUE into both halves of a long.
 */
package app.core;

public abstract class PackedIntBounds {
   /**
    * The low half is masked so it does not sign-extend, giving 0x8000000080000000; splitting it
    * back into high and low ints yields Integer.MIN_VALUE for each.
    */
   public static final long INT_MIN_PAIR = 4294967295L & (long)Integer.MIN_VALUE | (long)Integer.MIN_VALUE << 32;
}
