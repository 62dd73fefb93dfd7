package com.velveza.aidata.plus.settings;

import android.content.Intent;
import android.os.Bundle;

import com.velveza.aidata.plus.BaseActivity;
import com.velveza.aidata.plus.R;

import unnamed.DispatchClickListener;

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
        AiDataSettingsActivity.showThemeDialog(this, 1);
    }

    /** The night mode was set: the screen is drawn again in the new theme. */
    public void onThemeChanged() {
        recreate();
    }
}
