/*
 * Robolectric tests for the unlock screen, with the lock turned on and the passcode 2580 saved
 * before each test. Digits go in through the binding's keypad, and the main looper is advanced so
 * the screen's delayed work runs. Results are read from the header label, AppLockManager's
 * isVerified flag and whether the activity is finishing.
 */
package com.velveza.libraryasustorpasscodelock.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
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
import org.robolectric.shadows.ShadowBiometricPrompt;

import unnamed.AppLockManager;
import unnamed.LockPrefsHolder;
import unnamed.NumPadBinding;

/**
 * The lock screen with a passcode stored through LockPrefsHolder: the right code unlocks (the screen closes after the unlock flip), a wrong one doesn't;
 * with biometric unlock on, the screen offers the framework's prompt (Robolectric's shadow stands in for the device), whose success unlocks.
 */
@RunWith(RobolectricTestRunner.class)
public class LockedVerifyActivityTest {

    @Before
    public void storePasscode() {
        Application app = ApplicationProvider.getApplicationContext();
        AppLockManager.application = app;
        AppLockManager.INSTANCE = new AppLockManager();
        LockPrefsHolder.prefs = null;
        LockPrefsHolder.DEFAULT_CONFIG.getEncryptedPrefs(app);
        // The store is emptied and the lock flag set in one commit, then the passcode is saved, so
        // the screen opens in the locked state.
        LockPrefsHolder.prefs.edit().clear().putBoolean("LOCK_PREF_ENABLE_STATE", true).commit();
        AppLockManager.savePasscodeKey("2580");
    }

    private static void type(NumPadBinding keys, String code) {
        for (char c : code.toCharArray()) {
            (c == '2' ? keys.key2 : c == '5' ? keys.key5 : c == '8' ? keys.key8 : c == '0' ? keys.key0 : keys.key1).performClick();
        }
    }

    @Test
    public void rightCodeUnlocksWrongCodeIsRefused() {
        LockedVerifyActivity activity = Robolectric.buildActivity(LockedVerifyActivity.class).setup().get();
        NumPadBinding keys = activity.getBinding().keypad;

        type(keys, "1111");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // A wrong code leaves the screen open and unverified, with the incorrect message in the
        // header.
        assertFalse(activity.isFinishing());
        assertFalse(AppLockManager.INSTANCE.isVerified);
        assertEquals(activity.getString(R.string.lib_passcode_lock_error_passcode_incorrect_message),
                ((TextView) activity.getBinding().header.label).getText().toString());

        type(keys, "2580");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
        assertTrue(AppLockManager.INSTANCE.isVerified);
    }

    @Test
    public void aSecondWrongCodeKeepsItsErrorForItsOwnThreeSeconds() {
        LockedVerifyActivity activity = Robolectric.buildActivity(LockedVerifyActivity.class).setup().get();
        NumPadBinding keys = activity.getBinding().keypad;

        type(keys, "1111");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The first error is two seconds old when the second wrong code goes in, and the check
        // comes 1.5 seconds later; the message is still there only if the second error restarts
        // its own three-second display instead of expiring with the first.
        type(keys, "1111");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(activity.getString(R.string.lib_passcode_lock_error_passcode_incorrect_message),
                ((TextView) activity.getBinding().header.label).getText().toString());
    }

    @Test
    public void biometricPromptUnlocks() {
        // Biometric unlock is switched on before the screen is built, so the prompt is raised
        // while the activity sets up.
        AppLockManager.setBiometricEnabled(true);
        LockedVerifyActivity activity = Robolectric.buildActivity(LockedVerifyActivity.class).setup().get();
        assertTrue(ShadowBiometricPrompt.getCurrentPrompt() != null);

        // Robolectric's shadow reports a successful authentication to the prompt's callback, and
        // the one-second idle lets the resulting unlock and close run.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(AppLockManager.INSTANCE.isVerified);
        assertTrue(activity.isFinishing());
    }
}
