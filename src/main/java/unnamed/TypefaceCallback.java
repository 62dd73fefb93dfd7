/*
 * Callback for typeface requests: subclasses handle a retrieved Typeface or a failure reason code.
 * failAsync wraps the reason in a ScrollRunnable and posts it through a new main-looper Handler.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

public abstract class TypefaceCallback {

   public abstract void onTypefaceRetrieved(Typeface typeface);

   public abstract void onTypefaceRequestFailed(int reason);

   // Posts the failure handling to the main thread.
   public void failAsync(int reason) {
      (new Handler(Looper.getMainLooper())).post(new ScrollRunnable(reason, 6, this));
   }
}
