package com.velveza.aidata.plus.settings;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import com.velveza.aidata.plus.BaseActivity;
import com.velveza.aidata.plus.R;

import unnamed.DialogChoiceListener;
import unnamed.DispatchClickListener;
import unnamed.ExtraConfigFetcher;
import unnamed.ThemePreferences;

/** The "more" screen of the login page: the theme choice and the help screen. */
public final class AiDataMoreActivity extends BaseActivity {
    public static int CLASS_INIT;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aidata_more);
        findViewById(R.id.back).setOnClickListener(new DispatchClickListener(1, this));
        findViewById(R.id.theme_layout).setOnClickListener(view -> showThemeDialog());
        findViewById(R.id.help_layout).setOnClickListener(view -> startActivity(new Intent(this, AiDataHelpActivity.class)));
    }

    private void showThemeDialog() {
        ExtraConfigFetcher binding = ExtraConfigFetcher.inflate(getLayoutInflater());
        int themeMode = ThemePreferences.LOCK.getThemePreferences(this).getThemeMode();
        ((RadioGroup) binding.radioGroup).check(themeMode == 2 ? R.id.dark : themeMode == 1 ? R.id.light : R.id.system);
        new AlertDialog.Builder(this)
                .setTitle(R.string.settings_theme)
                .setView(binding.root)
                .setPositiveButton(android.R.string.ok, new DialogChoiceListener(1, binding, this))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** The night mode was set: the screen is drawn again in the new theme. */
    public void onThemeChanged() {
        recreate();
    }
}
