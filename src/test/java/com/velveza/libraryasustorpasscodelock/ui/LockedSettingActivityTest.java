/*
 * Robolectric tests for the passcode lock settings screen, which read its rows and texts through
 * the view binding and check the values its bottom sheets write to LockPrefsHolder. Each test
 * first resets the manager singleton and empties the preference store, and open builds the screen
 * with the app theme. Each sheet is a dialog fragment found by its class's simple name as tag. Its
 * list is measured and laid out by hand so that child views exist to click.
 */
package com.velveza.libraryasustorpasscodelock.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.velveza.aidata.plus.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppLockManager;
import unnamed.LatencyBottomSheetDialog;
import unnamed.LockPrefsHolder;
import unnamed.NotificationRuleSheet;

/**
 * Passcode lock settings: with the lock off, its row opens the passcode screen to turn it on; with
 * the lock on, a relock delay chosen in the sheet is stored and shown.
 */
@RunWith(RobolectricTestRunner.class)
public class LockedSettingActivityTest {
    private Application app;

    @Before
    public void clearLock() {
        app = ApplicationProvider.getApplicationContext();
        // Static manager and preference state would otherwise leak between tests, so both are
        // replaced and the store is emptied before each one.
        AppLockManager.application = app;
        AppLockManager.INSTANCE = new AppLockManager();
        LockPrefsHolder.prefs = null;
        LockPrefsHolder.DEFAULT_CONFIG.getEncryptedPrefs(app);
        LockPrefsHolder.prefs.edit().clear().commit();
    }

    private LockedSettingActivity open() {
        ActivityController<LockedSettingActivity> controller = Robolectric.buildActivity(LockedSettingActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        return controller.setup().get();
    }

    @Test
    public void turnOnOpensPasscodeScreenAndDelayIsStored() {
        LockedSettingActivity activity = open();
        // With the store cleared the switch starts unchecked, and clicking the row only starts the
        // edit screen in its enabling state; nothing is written yet.
        assertFalse(activity.getBinding().passcodeSwitch.isChecked());
        activity.getBinding().passcodeToggleRow.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LockedEditActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("LOCK_ENTRANCE_STATUS_ENABLE", started.getStringExtra("BUNDLE_KEY_LOCK_ENTRANCE_STATE"));

        // The enabled flag is written directly and the screen is rebuilt, because the first
        // instance read the off state when it was created.
        LockPrefsHolder.prefs.edit().putBoolean("LOCK_PREF_ENABLE_STATE", true).commit();
        activity = open();
        assertTrue(activity.getBinding().passcodeSwitch.isChecked());
        activity.getBinding().relockRow.performClick();
        // Idling lets the fragment transaction that shows the sheet commit before the sheet is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(LatencyBottomSheetDialog.class.getSimpleName());
        RecyclerView list = sheet.getDialog().findViewById(R.id.latency_recyclerView);
        // Without a measure and layout pass the RecyclerView has no child views, so it is sized to
        // 1000 wide and at most 2000 tall and placed at the origin before a row is clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, 2000);
        // The third row is expected to pick a one-minute delay, stored as 60000 milliseconds and
        // shown with the after-one-minute label.
        list.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(60000L, LockPrefsHolder.prefs.getLong("LOCK_PREF_LATENCY", 0L));
        assertEquals(activity.getString(R.string.lib_passcode_lock_label_after_one_minute), activity.getBinding().latencyText.getText().toString());
    }

    @Test
    public void notificationRuleSheetOutlivesRotationAndStoresTheRule() {
        // List positions match the stored values here: rule 1 should leave the second row checked,
        // and clicking the third row should store 2.
        LockPrefsHolder.prefs.edit().putBoolean("LOCK_PREF_ENABLE_STATE", true).putInt("LOCK_PREF_NOTIFICATION", 1).commit();
        ActivityController<LockedSettingActivity> controller = Robolectric.buildActivity(LockedSettingActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        controller.setup().get().getBinding().notificationRow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate destroys and rebuilds the activity as a rotation would, so the sheet found
        // below must have been restored by the fragment manager, not opened again.
        LockedSettingActivity activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(NotificationRuleSheet.class.getSimpleName());
        RecyclerView list = sheet.getDialog().findViewById(R.id.rule_recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, 2000);
        assertTrue(((CheckedTextView) list.getChildAt(1)).isChecked());
        list.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, LockPrefsHolder.prefs.getInt("LOCK_PREF_NOTIFICATION", 0));
        assertEquals(activity.getString(R.string.lib_passcode_lock_sheet_notification_rule_message_replace), activity.getBinding().notificationText.getText().toString());
    }
}
