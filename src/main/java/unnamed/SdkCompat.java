/*
 * Static wrappers around Android platform APIs: the SDK extension version, the historical process
 * exit reasons, and creating and opening a CloseGuard.
 */
package unnamed;

import android.app.ActivityManager;
import android.os.ext.SdkExtensions;
import android.util.CloseGuard;

import java.util.List;

public abstract class SdkCompat {
   public static int getExtensionVersion() {
      // Asks for the extension version of API level 30.
      return SdkExtensions.getExtensionVersion(30);
   }

   public static List getProcessExitReasons(ActivityManager manager) {
      // A null package name means the caller's own package, and pid 0 and maxNum 0 mean all
      // processes and all records.
      return manager.getHistoricalProcessExitReasons((String)null, 0, 0);
   }

   public static void openCloseGuard(CloseGuard guard) {
      // The string is the cleanup call named in the report if the guarded resource is never
      // closed.
      guard.open("response.body().close()");
   }

   public static CloseGuard createCloseGuard() {
      return new CloseGuard();
   }
}
