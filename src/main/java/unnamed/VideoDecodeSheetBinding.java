/*
 * Pairs the decode sheet's root layout with its checkbox, both fixed when the object is built, so
 * one object gives a caller both views.
 */
package unnamed;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

/** View binding of sheet_video_decode_settings (the fields VideoDecodeSettingsDialog reads). */
public final class VideoDecodeSheetBinding {
    public final LinearLayout root;
    public final AppCompatCheckBox checkBox;

    public VideoDecodeSheetBinding(LinearLayout root, AppCompatCheckBox checkBox) {
        this.root = root;
        this.checkBox = checkBox;
    }
}
