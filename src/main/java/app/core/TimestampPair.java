/*
 * Mutable pair of public long values, given either explicitly or left at the field defaults.
 */
package app.core;

public final class TimestampPair {
   // Both values start at Long.MIN_VALUE + 1.
   public long first = -9223372036854775807L;
   public long second = -9223372036854775807L;

   public TimestampPair() {
   }

   public TimestampPair(long first, long second) {
      this.first = first;
      this.second = second;
   }
}
