/*
 * Sleep-mode screen: same settings as the shut-down screen apart from its icon and title, with
 * message and progress bar hidden.
 */
package com.velveza.aidata.plus.nasstatus;

import androidx.annotation.Nullable;

import com.velveza.aidata.plus.R;

public final class NasSuspendActivity extends BaseNasStatusActivity {

    @Nullable
    @Override
    public String getLoadingMessage() {
        // No message is needed, because isSubtitleVisible keeps the subtitle view invisible.
        return null;
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_nas_status_suspend;
    }

    @Override
    public String getStatusTitle() {
        return getString(R.string.nas_status_title_entering_sleep_mode);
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
