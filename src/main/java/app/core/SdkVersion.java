/*
 * Reads Build.VERSION.SDK_INT by reflection, so the lookup also runs off Android, where it yields
 * null.
 */
package app.core;

public abstract class SdkVersion {
   public static final Integer SDK_VERSION;

   static {
      Integer version;
      try {
         Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get((Object)null);
         if (value instanceof Integer) {
            version = (Integer)value;
         } else {
            version = null;
         }
      } catch (Throwable e) {
         version = null;
      }

      // Null covers a missing class or field, a non-Integer value, any thrown error, and any value
      // of 0 or below.
      SDK_VERSION = version != null && version > 0 ? version : null;
   }
}
