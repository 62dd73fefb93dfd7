/*
 * Shutting-down screen: shows only the icon and title, with no message and no progress bar, and
 * keeps the base cancel action.
 */
package com.velveza.aidata.plus.nasstatus;

import androidx.annotation.Nullable;

import com.velveza.aidata.plus.R;

public final class NasShutDownActivity extends BaseNasStatusActivity {
    @Nullable
    @Override
    public String getLoadingMessage() {
        // Null leaves the message view's text untouched; isSubtitleVisible keeps that view hidden
        // in any case.
        return null;
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_nas_status_shut_down;
    }

    @Override
    public String getStatusTitle() {
        return getString(R.string.nas_status_title_shutting_down);
    }

    @Override
    public boolean isSubtitleVisible() {
        return false;
    }

    @Override
    public boolean isIconVisible() {
        return true;
    }

    @Override
    public boolean isProgressVisible() {
        return false;
    }
}
