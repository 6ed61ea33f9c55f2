/*
 * Reads a long stored as two int slots of a BundleAccessor: high half, then low half.
 */
package app.core;

public abstract class BufferUtils {
   public static final long getLong(BundleAccessor accessor, int highIndex, int lowIndex) {
      int low = accessor.getInt(lowIndex);
      // The low half is masked to stay unsigned: high 1 and low -1 give 8589934591, whereas
      // without the mask the result would be -1.
      return (long)accessor.getInt(highIndex) << 32 | low & 4294967295L;
   }
}
