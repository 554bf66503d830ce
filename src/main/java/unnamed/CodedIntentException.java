/*
 * An IntentException that also carries a caller-supplied integer code.
 */
package unnamed;

import android.content.Intent;

public class CodedIntentException extends IntentException {
   public final int code;

   public CodedIntentException(int code, String message, Intent intent) {
      super(message, intent);
      this.code = code;
   }
}
