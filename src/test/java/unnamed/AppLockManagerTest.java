package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.test.core.app.ApplicationProvider;

import com.velveza.libraryasustorpasscodelock.ui.LockedVerifyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app lock as Global registers it: with the lock on, a screen coming to the front asks for the
 * passcode; once verified it doesn't; after the app went to the background it asks again, unless
 * it comes back within the relock delay.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLockManagerTest {
    private Application app;
    private AppLockManager manager;

    @Before
    public void registerLock() {
        app = ApplicationProvider.getApplicationContext();
        // The app's own tracker: Global made it and registered it with the application.
        manager = AppLockManager.INSTANCE;
        LockPrefsHolder.prefs = null;
        LockPrefsHolder.DEFAULT_CONFIG.getEncryptedPrefs(app);
        LockPrefsHolder.prefs.edit().clear().putBoolean("LOCK_PREF_ENABLE_STATE", true).commit();
        AppLockManager.savePasscodeKey("2580");
    }

    private static String lockScreenOpenedBy(Activity activity) {
        android.content.Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void lockShowsOnReturnUnlessWithinTheDelay() {
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals(LockedVerifyActivity.class.getName(), lockScreenOpenedBy(first));

        manager.verifyPasscode("2580");
        assertNull(lockScreenOpenedBy(Robolectric.buildActivity(Activity.class).setup().get()));

        manager.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_STOP);
        assertEquals(LockedVerifyActivity.class.getName(), lockScreenOpenedBy(Robolectric.buildActivity(Activity.class).setup().get()));

        manager.verifyPasscode("2580");
        LockPrefsHolder.prefs.edit().putLong("LOCK_PREF_LATENCY", 60000L).commit();
        manager.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_STOP);
        assertNull(lockScreenOpenedBy(Robolectric.buildActivity(Activity.class).setup().get()));
    }
}
