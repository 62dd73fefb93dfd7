/*
 * Drives the settings screens through Robolectric and checks what each choice stores. One test
 * routes a settings notification through NotificationActivity to AiDataSettingsActivity, whose
 * toggle turns Wi-Fi-only on. A second picks the conflict policy and the theme in that screen's
 * dialogs, and a third picks a theme on AiDataMoreActivity, which also sets AppCompat's default
 * night mode. Each test clicks a view, presses the dialog's positive button and idles the main
 * looper, then reads the value back through SettingsHolder, the theme preferences file or
 * ThemePreferences.
 */
package com.velveza.aidata.plus.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.test.core.app.ApplicationProvider;

import com.velveza.aidata.plus.NotificationActivity;
import com.velveza.aidata.plus.R;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppConfig;
import unnamed.SettingsHolder;
import unnamed.ThemePreferences;

@RunWith(RobolectricTestRunner.class)
public class AiDataSettingsActivityTest {
    @After
    public void tearDown() {
        // AppConfig.loginInfo is static and lives for the whole JVM, so the login set by the
        // notification test is dropped here before the next test runs.
        AppConfig.loginInfo = null;
    }

    /** A settings notification's tap, logged in, opens the settings; the switch keeps transfers to Wi-Fi. */
    @Test
    public void settingsNotificationOpensTheScreenWhoseSwitchKeepsTransfersToWifi() {
        Context context = ApplicationProvider.getApplicationContext();
        // An empty entity is enough to make loginInfo non-null, which is the logged-in case this
        // test covers.
        AppConfig.loginInfo = new NasLoginInfoEntity();
        Intent tap = new Intent(context, NotificationActivity.class).putExtra("NOTIFICATION_TARGET", "TARGET_SETTINGS");
        NotificationActivity trampoline = Robolectric.buildActivity(NotificationActivity.class, tap).setup().get();
        // NotificationActivity only forwards the tap: the test takes the intent it started and
        // launches the settings screen from that same intent, so any extras it carries reach the
        // screen.
        Intent routed = shadowOf(trampoline).getNextStartedActivity();
        assertEquals(AiDataSettingsActivity.class.getName(), routed.getComponent().getClassName());
        AiDataSettingsActivity activity = Robolectric.buildActivity(AiDataSettingsActivity.class, routed).setup().get();
        // A single click is expected to turn Wi-Fi-only on, so this assumes the setting starts off
        // in a fresh Robolectric environment.
        activity.mBinding.toggle.performClick();
        assertEquals(true, SettingsHolder.Companion.getInstance(context).isWifiOnly());
    }


    @Test
    public void choosingThemeAndConflictPolicyStoresThem() {
        Context context = ApplicationProvider.getApplicationContext();
        AiDataSettingsActivity activity = Robolectric.buildActivity(AiDataSettingsActivity.class).setup().get();

        activity.findViewById(R.id.conflict_layout).performClick();
        // getLatestDialog returns the dialog shown most recently, so the cast holds only if the
        // row click showed an AlertDialog.
        AlertDialog conflictDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((RadioGroup) conflictDialog.findViewById(R.id.radio_group)).check(R.id.skip_radio);
        conflictDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs any work the positive button posted to the main looper before the stored
        // value is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The skip choice is expected to be stored as conflict mode 0.
        assertEquals(0, SettingsHolder.Companion.getInstance(context).getConflictMode());

        activity.findViewById(R.id.theme_layout).performClick();
        AlertDialog themeDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((RadioGroup) themeDialog.findViewById(R.id.radio_group)).check(R.id.dark);
        themeDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Reads the raw preferences file rather than a helper; dark is expected as 2, and the 0
        // default means a missing write fails the check.
        assertEquals(2, context.getSharedPreferences("NAME_THEME_SETTING", Context.MODE_PRIVATE).getInt("KEY_THEME_MODE", 0));
    }

    /** The "more" screen's theme choice (the login page's way to it) is stored and applied. */
    @Test
    public void moreScreensThemeChoiceIsStoredAndApplied() {
        Context context = ApplicationProvider.getApplicationContext();
        AiDataMoreActivity activity = Robolectric.buildActivity(AiDataMoreActivity.class).setup().get();
        activity.findViewById(R.id.theme_layout).performClick();
        AlertDialog themeDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((RadioGroup) themeDialog.findViewById(R.id.radio_group)).check(R.id.light);
        themeDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Read where the app reads it (one ThemePreferences a process, whose file outlives a test here).
        assertEquals(1, ThemePreferences.LOCK.getThemePreferences(context).getThemeMode());
        // The choice is also applied process-wide, so light must leave AppCompatDelegate's default
        // night mode at MODE_NIGHT_NO.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }
}
