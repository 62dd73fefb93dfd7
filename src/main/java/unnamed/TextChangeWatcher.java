/*
 * Refreshes the apply button of ShareFolderCompressionSettingActivity after every edit to a field
 * this watcher is attached to; only the after-change hook acts, and it does the same for every
 * kind.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.velveza.aidata.plus.sharefolder.compression.ShareFolderCompressionSettingActivity;

/** The compression settings' name and password fields (kinds 0-2): each edit re-checks the apply button. */
public final class TextChangeWatcher implements TextWatcher {
    public final ShareFolderCompressionSettingActivity activity;
    public final int kind;

    public TextChangeWatcher(ShareFolderCompressionSettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs once the Editable already holds the new text, so the activity's check sees the
        // field's final value.
        activity.updateApplyButton();
    }
}
