/*
 * Robolectric tests that drive the passcode edit screen through its on-screen keypad and then
 * check the header prompt and the lock state held by AppLockManager and LockPrefsHolder. Before
 * each test, clearLock resets the manager and the preference store. The open helper then starts
 * the screen with an entrance-state extra, type enters digits, and the main looper is advanced so
 * delayed work runs before anything is asserted.
 */
package com.velveza.libraryasustorpasscodelock.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.velveza.aidata.plus.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppLockManager;
import unnamed.LockPrefsHolder;

/**
 * Turning the passcode on: a new passcode and a differing confirmation are refused with the
 * "not matched" message; a matching confirmation stores it, turns the lock on and closes the screen
 * with RESULT_OK after the flip. Changing it needs the old one first; turning it off needs the
 * current one. Each entry is checked by FetchTask 20 on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public class LockedEditActivityTest {
    private Application app;

    @Before
    public void clearLock() {
        app = ApplicationProvider.getApplicationContext();
        // Static state survives between tests in one process, so the manager singleton and its
        // application are replaced; otherwise a verified state or stored passcode could carry
        // over.
        AppLockManager.application = app;
        AppLockManager.INSTANCE = new AppLockManager();
        // Nulling prefs and calling getEncryptedPrefs makes the holder build its store again
        // against this application, and the clear then empties it, so each test starts with the
        // lock off.
        LockPrefsHolder.prefs = null;
        LockPrefsHolder.DEFAULT_CONFIG.getEncryptedPrefs(app);
        LockPrefsHolder.prefs.edit().clear().commit();
    }

    private static void type(Activity activity, String code) {
        for (char c : code.toCharArray()) {
            // Keys are looked up by resource name, so digit c maps to the id named key plus c; for
            // example, '1' maps to key1.
            int id = activity.getResources().getIdentifier("key" + c, "id", activity.getPackageName());
            activity.findViewById(id).performClick();
        }
        // The 200 ms idle after the last digit lets the screen's posted work run before the caller
        // reads the prompt; the one-second idles in the tests cover the close after a success.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private LockedEditActivity open(String state) {
        Intent intent = new Intent(app, LockedEditActivity.class).putExtra("BUNDLE_KEY_LOCK_ENTRANCE_STATE", state);
        ActivityController<LockedEditActivity> controller = Robolectric.buildActivity(LockedEditActivity.class, intent);
        // The theme is set on the created but not yet started activity, before setup runs onCreate
        // and inflates the layout.
        controller.get().setTheme(R.style.AppTheme);
        return controller.setup().get();
    }

    private static String prompt(Activity activity) {
        return ((TextView) activity.findViewById(R.id.header_title)).getText().toString();
    }

    @Test
    public void matchingConfirmationTurnsTheLockOn() {
        LockedEditActivity activity = open("LOCK_ENTRANCE_STATUS_ENABLE");

        type(activity, "1234");
        type(activity, "5678");
        assertEquals(activity.getString(R.string.lib_passcode_lock_error_passcode_not_matched_please_enter_again), prompt(activity));
        assertFalse(AppLockManager.isLockEnabled());

        // Entering 1234 again finishes the flow, so after a mismatch the screen keeps the first
        // entry and treats this entry as its confirmation.
        type(activity, "1234");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(AppLockManager.isLockEnabled());
        assertTrue(AppLockManager.INSTANCE.verifyPasscode("1234"));
    }

    @Test
    public void changeNeedsTheOldPasscodeAndTurningOffTheCurrentOne() {
        // The lock is turned on directly in preferences and a passcode is saved, so the RESET and
        // REVOKE flows have a current code to check against.
        LockPrefsHolder.prefs.edit().putBoolean("LOCK_PREF_ENABLE_STATE", true).commit();
        AppLockManager.savePasscodeKey("1234");
        LockedEditActivity activity = open("LOCK_ENTRANCE_STATUS_RESET");
        type(activity, "9999");
        // A wrong old code keeps the screen on the old-code step.
        assertEquals(activity.getString(R.string.lib_passcode_lock_error_passcode_incorrect_message), prompt(activity));
        type(activity, "1234");
        assertEquals(activity.getString(R.string.lib_passcode_lock_label_enter_a_new_passcode), prompt(activity));
        type(activity, "5678");
        type(activity, "5678");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(AppLockManager.INSTANCE.verifyPasscode("5678"));

        // After the reset, 1234 is no longer current: REVOKE refuses it and leaves the lock on,
        // and only 5678 turns the lock off and closes the screen.
        activity = open("LOCK_ENTRANCE_STATUS_REVOKE");
        type(activity, "1234");
        assertTrue(AppLockManager.isLockEnabled());
        type(activity, "5678");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
        assertFalse(AppLockManager.isLockEnabled());
    }
}
