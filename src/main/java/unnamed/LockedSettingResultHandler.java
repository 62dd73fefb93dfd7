/*
 * Turns the result of a screen started from LockedSettingActivity into a message bar on that
 * screen. Each launcher gets its own instance with a type. onActivityResult reads the entrance
 * state that the finished screen put in its result data and picks a confirmation string for it. A
 * result other than OK, missing data or an unknown state shows nothing.
 */
package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.snackbar.Snackbar;

import com.velveza.aidata.plus.R;

import com.velveza.libraryasustorpasscodelock.ui.LockedSettingActivity;

/**
 * The passcode settings screen's activity results: kind 1 (the passcode edit screen's) tells with a
 * message bar what was done (set, changed, turned off); kind 0 (lockEditLauncher's, which nothing
 * launches) waits in LockedSettingResultHandlerPendingCases.
 */
public final class LockedSettingResultHandler implements ActivityResultCallback {
    public final int type;
    public final LockedSettingActivity activity;

    /**
     * type says whose result this is. Only 0 has its own case, and every other value takes the
     * default path.
     */
    public LockedSettingResultHandler(LockedSettingActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object value) {
        int type = this.type;
        LockedSettingActivity activity = this.activity;

        ActivityResult it = (ActivityResult) value;

        switch (type) {
            case 0:
                // Its task classes exist nowhere yet: LockedSettingResultHandlerPendingCases.
                throw new IllegalArgumentException("LockedSettingResultHandler kind 0 waits for its classes");
            default: {
                // -1 is Activity.RESULT_OK, so a cancelled or failed edit returns without a
                // message.
                if (it != null && it.getResultCode() == -1) {
                    String state = null;
                    Intent data = it.getData();
                    if (data != null)
                        state = data.getStringExtra("BUNDLE_KEY_LOCK_ENTRANCE_STATE");

                    if (state != null) {
                        // Each hash comparison only picks a candidate state, and equals then
                        // confirms it, so a different string that happens to share a hash shows no
                        // message.
                        int hashCode = state.hashCode();
                        String message;
                        if (hashCode != -831090313) {
                            if (hashCode != -358402501) {
                                if (hashCode == 6102846 && state.equals("LOCK_ENTRANCE_STATUS_REVOKE")) {
                                    message = activity.getString(R.string.lib_passcode_lock_label_passcode_deleted);
                                    // The bar is anchored on the settings screen's root and stays
                                    // up for 3000 ms, given as a custom duration.
                                    Snackbar.make(activity.getBinding().root, message, 3000).show();
                                }
                            } else if (state.equals("LOCK_ENTRANCE_STATUS_ENABLE")) {
                                message = activity.getString(R.string.lib_passcode_lock_label_set_passcode_successfully);
                                Snackbar.make(activity.getBinding().root, message, 3000).show();
                            }
                        } else if (state.equals("LOCK_ENTRANCE_STATUS_RESET")) {
                            message = activity.getString(R.string.lib_passcode_lock_label_passcode_updated);
                            Snackbar.make(activity.getBinding().root, message, 3000).show();
                        }
                    }
                }
                return;
            }
        }
    }
}
