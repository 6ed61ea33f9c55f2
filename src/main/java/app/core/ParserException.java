/*
 * An IOException for parse failures that records whether the content itself was malformed and an
 * integer data type. Factory methods fix these two fields, and getMessage appends both to the
 * message.
 */
package app.core;

import java.io.IOException;

public class ParserException extends IOException {
   public final boolean contentIsMalformed;
   public final int dataType;

   public ParserException(String message, Exception cause, boolean contentIsMalformed, int dataType) {
      super(message, cause);
      this.contentIsMalformed = contentIsMalformed;
      this.dataType = dataType;
   }

   /**
    * The container, manifest and data factories all mark content as malformed, with data types 8,
    * 4 and 1.
    */
   public static ParserException createForMalformedContainer(String message) {
      return new ParserException(message, (Exception)null, true, 8);
   }

   public static ParserException createForMalformedData(String message, Exception cause) {
      return new ParserException(message, cause, true, 1);
   }

   public static ParserException createForMalformedManifest(String message, Exception cause) {
      return new ParserException(message, cause, true, 4);
   }

   /**
    * Only this factory marks content as not malformed, and it passes no cause.
    */
   public static ParserException createForNonRecoverable(String message) {
      return new ParserException(message, (Exception)null, false, 1);
   }

   @Override
   public String getMessage() {
      String message = super.getMessage();
      StringBuilder builder = new StringBuilder();
      String prefix;
      // A message such as "bad box" becomes the prefix "bad box " before the field list; a null
      // message adds nothing.
      if(message != null) {
         prefix = message.concat(" ");
      } else {
         prefix = "";
      }

      return HashUtils.finish(builder.append(prefix).append("{contentIsMalformed=").append(this.contentIsMalformed).append(", dataType="), this.dataType, "}");
   }
}
