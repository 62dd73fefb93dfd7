package com.velveza.aidata.plus.settings;

import android.os.Bundle;

import com.velveza.aidata.plus.BaseActivity;
import com.velveza.aidata.plus.R;

import unnamed.DispatchClickListener;

/** The help screen opened from the "more" screen; its back button closes it. */
public final class AiDataHelpActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aidata_help);
        findViewById(R.id.back).setOnClickListener(new DispatchClickListener(0, this));
    }
}
