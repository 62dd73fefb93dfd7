/*
 * Switches an Android component, given by its class, between enabled and disabled through the
 * PackageManager. It reads the stored setting first and skips the write when that setting already
 * matches. Any exception raised along the way is caught and at most logged, so the caller never
 * sees a failure.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public abstract class ComponentEnablerHelper {
   public static final String TAG = WorkLogger.tagWithPrefix("PackageManagerHelper");

   public static void setComponentEnabled(Context context, Class<?> klazz, boolean enabled) {
      try {
         int state = context
                 .getPackageManager()
                 .getComponentEnabledSetting(new ComponentName(context, klazz.getName()));
         // Only an explicit ENABLED setting counts as enabled. DEFAULT and DISABLED both read as
         // not enabled, so asking to enable a component still at its manifest default writes
         // ENABLED.
         boolean isCurrentlyEnabled = state != PackageManager.COMPONENT_ENABLED_STATE_DEFAULT
                 && state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
         if (enabled == isCurrentlyEnabled) {
            WorkLogger.getInstance().debug(TAG, "Skipping component enablement for " + klazz.getName());
            return;
         }

         // DONT_KILL_APP keeps the app process alive after the setting changes.
         context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, klazz.getName()), enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
         WorkLogger.getInstance().debug(TAG, klazz.getName() + " " + (enabled ? "enabled" : "disabled"));

      } catch (Exception exception) {
         WorkLogger logger = WorkLogger.getInstance();
         String message = klazz.getName() + "could not be " + (enabled ? "enabled" : "disabled");
         // The exception is written to Log only when the logger level is DEBUG or lower; otherwise
         // it is dropped with no trace.
         if (logger.level <= Log.DEBUG) {
            Log.d(TAG, message, exception);
         }
      }
   }
}
