/*
 * Lets the user view and change three settings, each shown as a value label filled in from
 * storage. The theme and conflict rows open radio dialogs preselected from the stored value, and
 * the OK button hands the dialog binding to a DialogChoiceListener. onThemeModeChanged and
 * onConflictPolicyChanged reread storage to redraw the labels, and onCreate calls both once. The
 * Wi-Fi switch writes SettingsHolder on every change, and showThemeDialog is shared with the more
 * screen, which passes its own choice kind.
 */
package com.velveza.aidata.plus.settings;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import com.velveza.aidata.plus.BaseActivity;
import com.velveza.aidata.plus.R;

import unnamed.ConflictDialogBinding;
import unnamed.DialogChoiceListener;
import unnamed.DispatchClickListener;
import unnamed.ExtraConfigFetcher;
import unnamed.SettingsBinding;
import unnamed.SettingsHolder;
import unnamed.ThemePreferences;

/**
 * The settings screen: the theme (stored under KEY_THEME_MODE: 0 system, 1 light, 2 dark), the
 * conflict policy of transfers (1 overwrite, 0 skip, 2 ask) and the Wi-Fi only switch.
 */
public final class AiDataSettingsActivity extends BaseActivity {
    public static int CLASS_INIT;

    public SettingsBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingsBinding binding = SettingsBinding.inflate(getLayoutInflater());
        this.mBinding = binding;
        setContentView(binding.root);
        binding.back.setOnClickListener(new DispatchClickListener(2, this));
        binding.themeLayout.setOnClickListener(view -> showThemeDialog());
        binding.conflictLayout.setOnClickListener(view -> showConflictDialog());
        SettingsHolder settings = SettingsHolder.Companion.getInstance(this);
        // The switch is set before its listener is attached, so the initial state is not written
        // back as a change.
        binding.toggle.setChecked(settings.isWifiOnly());
        binding.toggle.setOnCheckedChangeListener((button, checked) ->
                SettingsHolder.Companion.getInstance(this).setWifiOnly(checked));
        onThemeModeChanged();
        onConflictPolicyChanged();
    }

    private void showThemeDialog() {
        showThemeDialog(this, 2);
    }

    /** The theme choice dialog; choiceKind is the DialogChoiceListener case of the host screen. */
    static void showThemeDialog(BaseActivity host, int choiceKind) {
        ExtraConfigFetcher binding = ExtraConfigFetcher.inflate(host.getLayoutInflater());
        // Any stored value other than 1 or 2 preselects System, the same fallback the theme label
        // uses.
        int themeMode = ThemePreferences.LOCK.getThemePreferences(host).getThemeMode();
        ((RadioGroup) binding.radioGroup).check(themeMode == 2 ? R.id.dark : themeMode == 1 ? R.id.light : R.id.system);
        new AlertDialog.Builder(host)
                .setTitle(R.string.settings_theme)
                .setView(binding.root)
                .setPositiveButton(android.R.string.ok, new DialogChoiceListener(choiceKind, binding, host))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void showConflictDialog() {
        ConflictDialogBinding binding = ConflictDialogBinding.inflate(getLayoutInflater());
        int conflictMode = SettingsHolder.Companion.getInstance(this).getConflictMode();
        ((RadioGroup) binding.radioGroup).check(conflictMode == 1 ? R.id.overwrite_radio : conflictMode == 0 ? R.id.skip_radio : R.id.ask_radio);
        new AlertDialog.Builder(this)
                .setTitle(R.string.settings_conflict_policy)
                .setView(binding.root)
                .setPositiveButton(android.R.string.ok, new DialogChoiceListener(3, binding, this))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Shows the stored theme after a choice. */
    public void onThemeModeChanged() {
        int themeMode = ThemePreferences.LOCK.getThemePreferences(this).getThemeMode();
        // Reads storage rather than the dialog, so the label shows what was actually saved.
        this.mBinding.themeValue.setText(themeMode == 2 ? R.string.settings_theme_dark
                : themeMode == 1 ? R.string.settings_theme_light : R.string.settings_theme_system);
    }

    /** Shows the stored conflict policy after a choice. */
    public void onConflictPolicyChanged() {
        int conflictMode = SettingsHolder.Companion.getInstance(this).getConflictMode();
        this.mBinding.conflictValue.setText(conflictMode == 1 ? R.string.settings_conflict_overwrite
                : conflictMode == 0 ? R.string.settings_conflict_skip : R.string.settings_conflict_ask);
    }
}
