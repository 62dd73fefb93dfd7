package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Global's lifecycle callbacks for the NAS status monitor: counts the started screens; when the app
 * comes to the foreground (0 -> 1) the login status handler takes up the current login's session
 * again (restoreSession: status monitoring and the session listener), and when the last screen
 * stops (1 -> 0) the monitoring stops. A screen recreated for a configuration change is not
 * counted twice.
 */
public final class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public static final AppLifecycleTracker INSTANCE = new AppLifecycleTracker();

    public int startedCount;
    public boolean recreating;

    private AppLifecycleTracker() {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        int lastCount = this.startedCount;
        if (this.recreating) {
            this.recreating = false;
        } else {
            this.startedCount++;
        }
        if (lastCount <= 0 && this.startedCount >= 1) {
            SettingsRegistry.loginStatusHandler.restoreSession();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        int lastCount = this.startedCount;
        if (activity.isChangingConfigurations()) {
            this.recreating = true;
        } else {
            this.startedCount--;
        }
        if (lastCount >= 1 && this.startedCount <= 0) {
            SettingsRegistry.loginStatusHandler.getViewModel().stopMonitoring();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
