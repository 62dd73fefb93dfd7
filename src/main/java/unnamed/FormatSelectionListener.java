package unnamed;

import android.content.SharedPreferences;

import com.velveza.aidata.plus.sharefolder.compression.ShareFolderCompressionSettingActivity;

/**
 * The archive format picked in the format sheet (CompressFormatSheet), kind 5: the compression
 * settings screen shows it and keeps it (KEY_COMPRESS_FORMAT) for the next time, as the level and
 * mode rows do.
 */
public final class FormatSelectionListener {
    public final int kind;
    public final ShareFolderCompressionSettingActivity activity;

    public FormatSelectionListener(int kind, ShareFolderCompressionSettingActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    public void onFormatSelected(String format) {
        if (kind != 5) {
            throw new IllegalArgumentException("FormatSelectionListener kind " + kind);
        }
        activity.compressFormat = format;
        activity.formatContent.setText(activity.getFormatLabel(format));
        SharedPreferences preferences = SettingsHolder.Companion.getInstance(activity).preferences;
        preferences.edit().putString("KEY_COMPRESS_FORMAT", format).apply();
    }
}
