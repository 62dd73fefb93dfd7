package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Keeps the activity the user is on (Global registers it for the whole process), weakly, so a
 * screen opened from outside an activity (the status monitor's network-change screen) knows which
 * one was current before it.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public static Reference currentActivity;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Reference current = currentActivity;
        if (current != null && current.get() == activity) {
            currentActivity = null;
        }
    }
}
