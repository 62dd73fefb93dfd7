/*
 * Runs the passcode-lock settings screen. onResume calls refreshUi, which reads the lock delay and
 * notification rule from the encrypted preferences in LockPrefsHolder and shows or hides the
 * dependent rows according to whether the lock is enabled. Every row click goes to onClick, which
 * does one of three things: launches LockedEditActivity through passcodeLauncher with an entrance
 * state, toggles biometrics, or opens a bottom sheet whose choice returns through
 * RuleSelectCallback. AppLockManager.application must be set before refreshUi or the relock and
 * notification clicks run, or they throw.
 */
package com.velveza.libraryasustorpasscodelock.ui;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aidata.plus.R;

import java.util.WeakHashMap;

import kotlin.Lazy;
import unnamed.LockedSettingResultHandler;
import unnamed.AppLockManager;
import unnamed.BackPressHandler;
import unnamed.DispatchClickListener;
import unnamed.Intrinsics;
import unnamed.EntityInsertionAdapter;
import unnamed.InsetsListener;
import unnamed.LatencyBottomSheetDialog;
import unnamed.LazyKt;
import unnamed.LockPrefsHolder;
import unnamed.NotificationRuleSheet;
import unnamed.PasscodeSwitchListener;
import unnamed.RuleSelectCallback;
import unnamed.LockedSettingBinding;
import unnamed.ViewInsets;
import unnamed.ViewCompatTags;

/**
 * Listens for clicks on its own rows and tells them apart by comparing the clicked view with each
 * bound row.
 */
public final class LockedSettingActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int INIT_MARKER = 0;

    /**
     * Registered in onCreate with LockedSettingResultHandler selector 0.
     */
    public ActivityResultLauncher lockEditLauncher;
    /**
     * Launches LockedEditActivity for the toggle and reset rows, and its results go to
     * LockedSettingResultHandler selector 1. It is null until onCreate registers it, and a click
     * before then launches nothing.
     */
    public ActivityResultLauncher passcodeLauncher;
    /**
     * The binding is inflated on the first getBinding call, which is onCreate's setContentView;
     * the same instance is returned after that.
     */
    public final Lazy binding = LazyKt.lazy(() -> LockedSettingBinding.inflate(getLayoutInflater()));

    public final LockedSettingBinding getBinding() {
        return (LockedSettingBinding) binding.getValue();
    }

    /**
     * Redraws the screen from stored state; because onResume calls it, coming back from
     * LockedEditActivity shows any change made there.
     */
    public final void refreshUi() {
        TextView tvLatency = getBinding().latencyText;
        Context applicationContext = this.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(
                applicationContext,
                "getApplicationContext(...)"
        );
        // Each AppLockManager access in this class first creates INSTANCE if it is still null.
        if (AppLockManager.INSTANCE == null) {
            AppLockManager.INSTANCE = new AppLockManager();
        }
        // Throws if AppLockManager.application was never set; the encrypted prefs cannot be
        // opened without it.
        LockPrefsHolder remoteSource = LockPrefsHolder.DEFAULT_CONFIG;
        Application application = AppLockManager.application;
        if (application == null) {
            Intrinsics.throwUninitializedPropertyAccessException("APPLICATION");
            throw null;
        }

        // Opening the encrypted prefs comes before reading LockPrefsHolder.prefs; if prefs is
        // still null the defaults are used.
        remoteSource.getEncryptedPrefs(application);

        SharedPreferences prefs = LockPrefsHolder.prefs;
        // With no prefs or no stored key, the delay is 0.
        long latency = 0L;
        if (prefs != null) {
            latency = prefs.getLong("LOCK_PREF_LATENCY", 0L);
        }

        // lockDelayLabel turns the stored delay into the text shown.
        tvLatency.setText(EntityInsertionAdapter.lockDelayLabel(applicationContext, latency));
        TextView tvNotification = getBinding().notificationText;
        applicationContext = this.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(
                applicationContext,
                "getApplicationContext(...)"
        );
        if (AppLockManager.INSTANCE == null) {
            AppLockManager.INSTANCE = new AppLockManager();
        }
        Application notificationApplication = AppLockManager.application;
        if (notificationApplication == null) {
            Intrinsics.throwUninitializedPropertyAccessException("APPLICATION");
            throw null;
        }

        // The prefs are opened again before the rule is read, behind the same APPLICATION check as
        // above.
        remoteSource.getEncryptedPrefs(notificationApplication);
        int notificationRule = 0;
        SharedPreferences notificationPrefs = LockPrefsHolder.prefs;
        if (notificationPrefs != null) {
            notificationRule = notificationPrefs.getInt("LOCK_PREF_NOTIFICATION", 0);
        }

        // Stored rules 0, 1 and 2 map to the none, hide and replace messages; any other value, for
        // example 5, falls to default and shows the empty string.
        String tvContent = "";
        String notificationLabel;
        switch (notificationRule) {
            case 0:
                notificationLabel = applicationContext.getString(R.string.lib_passcode_lock_sheet_notification_rule_message_none);
                Intrinsics.checkNotNull(notificationLabel);
                break;
            case 1:
                notificationLabel = applicationContext.getString(R.string.lib_passcode_lock_sheet_notification_rule_message_hide);
                Intrinsics.checkNotNull(notificationLabel);
                break;
            case 2:
                notificationLabel = applicationContext.getString(R.string.lib_passcode_lock_sheet_notification_rule_message_replace);
                Intrinsics.checkNotNull(notificationLabel);
                break;
            default:
                notificationLabel = tvContent;
        }

        tvNotification.setText(notificationLabel);
        if (AppLockManager.INSTANCE == null) {
            AppLockManager.INSTANCE = new AppLockManager();
        }
        // While the passcode is enabled, the relock, reset and biometric rows are shown and the
        // biometric switch follows whether the device can use biometrics.
        if (AppLockManager.isLockEnabled()) {
            getBinding().passcodeSwitch.setChecked(true);
            getBinding().relockRow.setVisibility(View.VISIBLE);
            getBinding().resetPasscodeRow.setVisibility(View.VISIBLE);
            getBinding().biometricRow.setVisibility(View.VISIBLE);
            // The instance is needed here, not just the static calls, because
            // checkBiometricAvailability is called on the manager.
            AppLockManager manager = AppLockManager.INSTANCE;
            if (manager == null) {
                manager = new AppLockManager();
                AppLockManager.INSTANCE = manager;
            }
            manager.checkBiometricAvailability(new PasscodeSwitchListener(this, manager));
            View notificationRow = getBinding().notificationRow;
            if (AppLockManager.INSTANCE == null) {
                AppLockManager.INSTANCE = new AppLockManager();
            }
            // The notification row ends up hidden in both branches.
            notificationRow.setVisibility(View.GONE);
        } else {
            // With the lock off, both switches are cleared and all four dependent rows are hidden.
            getBinding().passcodeSwitch.setChecked(false);
            getBinding().biometricSwitch.setChecked(false);
            getBinding().biometricRow.setVisibility(View.GONE);
            getBinding().relockRow.setVisibility(View.GONE);
            getBinding().resetPasscodeRow.setVisibility(View.GONE);
            getBinding().notificationRow.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the relock and notification branches use this holder.
        LockPrefsHolder remoteSource = LockPrefsHolder.DEFAULT_CONFIG;
        // Each branch compares v with one bound row; a view that matches none of them does
        // nothing.
        if (Intrinsics.areEqual(v, getBinding().passcodeToggleRow)) {
            Intent intent = new Intent(this, LockedEditActivity.class);
            if (AppLockManager.INSTANCE == null) {
                AppLockManager.INSTANCE = new AppLockManager();
            }
            String entranceState;
            // An enabled lock opens the edit screen to revoke it and a disabled one to enable it;
            // the choice travels under BUNDLE_KEY_LOCK_ENTRANCE_STATE.
            if (AppLockManager.isLockEnabled()) {
                entranceState = "LOCK_ENTRANCE_STATUS_REVOKE";
            } else {
                entranceState = "LOCK_ENTRANCE_STATUS_ENABLE";
            }

            intent.putExtra("BUNDLE_KEY_LOCK_ENTRANCE_STATE", entranceState);
            ActivityResultLauncher launcher = this.passcodeLauncher;
            if (launcher != null) {
                // The framework fade animations are used for the transition.
                int fadeIn = android.R.anim.fade_in;
                int fadeOut = android.R.anim.fade_out;
                launcher.launch(intent, ActivityOptionsCompat.makeCustomAnimation(this, fadeIn, fadeOut));
            }
        } else {
            boolean isBiometricRow = Intrinsics.areEqual(v, getBinding().biometricRow);
            if (isBiometricRow) {
                AppLockManager manager = AppLockManager.INSTANCE;
                if (manager == null) {
                    manager = new AppLockManager();
                    AppLockManager.INSTANCE = manager;
                }
                // Turning biometrics off happens at once; turning it on first asks the manager
                // whether the device can use biometrics, so the switch is not checked here.
                if (AppLockManager.isBiometricEnabled()) {
                    // The stored flag and the switch are both cleared, and the return keeps the
                    // later row checks from running.
                    AppLockManager.setBiometricEnabled(false);
                    getBinding().biometricSwitch.setChecked(false);
                    return;
                }
                manager.checkBiometricAvailability(new PasscodeSwitchListener(manager, this, 2));
                return;
            }

            if (Intrinsics.areEqual(v, getBinding().resetPasscodeRow)) {
                Intent intent = new Intent(this, LockedEditActivity.class);
                // Reset uses the same launcher, so its result also goes to
                // LockedSettingResultHandler selector 1.
                intent.putExtra("BUNDLE_KEY_LOCK_ENTRANCE_STATE", "LOCK_ENTRANCE_STATUS_RESET");
                ActivityResultLauncher launcher = this.passcodeLauncher;
                if (launcher != null) {
                    int fadeIn = android.R.anim.fade_in;
                    int fadeOut = android.R.anim.fade_out;
                    launcher.launch(intent, ActivityOptionsCompat.makeCustomAnimation(this, fadeIn, fadeOut));
                }
                return;
            }

            if (Intrinsics.areEqual(v, getBinding().relockRow)) {
                if (AppLockManager.INSTANCE == null) {
                    AppLockManager.INSTANCE = new AppLockManager();
                }
                Application application = AppLockManager.application;
                if (application == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("APPLICATION");
                    throw null;
                }

                // The stored delay, 0 if absent, is passed to the sheet, and the choice comes back
                // through RuleSelectCallback with selector 0.
                remoteSource.getEncryptedPrefs(application);
                SharedPreferences prefs = LockPrefsHolder.prefs;
                long latency = prefs != null ? prefs.getLong("LOCK_PREF_LATENCY", 0L) : 0L;

                RuleSelectCallback latencyCallback = new RuleSelectCallback(this, 0);
                // The class's simple name serves as the fragment tag.
                new LatencyBottomSheetDialog(latency, latencyCallback).show(getSupportFragmentManager(), LatencyBottomSheetDialog.class.getSimpleName());
                return;
            }

            if (Intrinsics.areEqual(v, getBinding().notificationRow)) {
                if (AppLockManager.INSTANCE == null) {
                    AppLockManager.INSTANCE = new AppLockManager();
                }
                Application application = AppLockManager.application;
                if (application == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("APPLICATION");
                    throw null;
                }

                remoteSource.getEncryptedPrefs(application);
                SharedPreferences prefs = LockPrefsHolder.prefs;
                // Same pattern for the notification rule: the stored rule, 0 if absent, goes to
                // the sheet and the choice returns through selector 1.
                int notificationRule = prefs != null ? prefs.getInt("LOCK_PREF_NOTIFICATION", 0) : 0;

                RuleSelectCallback ruleCallback = new RuleSelectCallback(this, 1);
                new NotificationRuleSheet(notificationRule, ruleCallback).show(getSupportFragmentManager(), NotificationRuleSheet.class.getSimpleName());
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This first getBinding call inflates the layout.
        setContentView(this.getBinding().root);

        ActivityResultContracts.StartActivityForResult registerForActivityResult = new ActivityResultContracts.StartActivityForResult();
        // registerForActivityResult must run before the activity reaches STARTED, so both
        // launchers are registered here in onCreate.
        this.lockEditLauncher = this.registerForActivityResult(registerForActivityResult, new LockedSettingResultHandler(this, 0));
        ActivityResultContracts.StartActivityForResult registerForActivityResult2 = new ActivityResultContracts.StartActivityForResult();
        this.passcodeLauncher = this.registerForActivityResult(registerForActivityResult2, new LockedSettingResultHandler(this, 1));
        ConstraintLayout root = this.getBinding().root;
        // The root is padded for window insets on all four sides.
        InsetsListener insetsListener = new InsetsListener(InsetsListener.LEFT | InsetsListener.TOP | InsetsListener.RIGHT | InsetsListener.BOTTOM, 1);
        WeakHashMap viewMap = ViewCompatTags.tags;
        ViewInsets.setInsetsListener(root, insetsListener);
        // All five rows share onClick.
        this.getBinding().resetPasscodeRow.setOnClickListener(this);
        this.getBinding().relockRow.setOnClickListener(this);
        this.getBinding().biometricRow.setOnClickListener(this);
        this.getBinding().passcodeToggleRow.setOnClickListener(this);
        this.getBinding().notificationRow.setOnClickListener(this);
        this.getBinding().toolbar.setTitle(this.getString(R.string.lib_passcode_lock_title_passcode_lock));
        // Toolbar navigation and the system back action each get their own handler.
        this.getBinding().toolbar.setNavigationOnClickListener(new DispatchClickListener(22, this));
        this.getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 14));
    }

    @Override
    public final void onResume() {
        // Refreshing on every resume keeps the screen in step with changes made while it was
        // hidden.
        super.onResume();
        this.refreshUi();
    }
}
