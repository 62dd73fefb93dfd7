package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.velveza.libraryasustorpasscodelock.ui.LockedSettingActivity;

public final class ActivityResultHandler5 implements ResultCallback {
    public final int type;
    public final LockedSettingActivity activity;

    public ActivityResultHandler5(LockedSettingActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onResult(Object value) {
        int type = this.type;
        LockedSettingActivity activity = this.activity;

        ActivityResult it = (ActivityResult) value;

        switch (type) {
            case 0: {
                int defaultValue = LockedSettingActivity.DEFAULT_VALUE;
                PasscodeLockHelper notifyLock = PasscodeLockHelper.instance;
                if (notifyLock == null) {
                    notifyLock = new PasscodeLockHelper();
                    PasscodeLockHelper.instance = notifyLock;
                }

                notifyLock.perform(new LockSettingTask(notifyLock, activity, 1));
                return;
            }
            default: {
                int defaultValue = LockedSettingActivity.DEFAULT_VALUE;
                if (it != null && it.resultCode == -1) {
                    String state = null;
                    Intent data = it.data;
                    if (data != null)
                        state = data.getStringExtra("BUNDLE_KEY_LOCK_ENTRANCE_STATE");

                    if (state != null) {
                        int hashCode = state.hashCode();
                        String message;
                        if (hashCode != -831090313) {
                            if (hashCode != -358402501) {
                                if (hashCode == 6102846 && state.equals("LOCK_ENTRANCE_STATUS_REVOKE")) {
                                    message = activity.getString(LockStrings.lib_passcode_lock_label_passcode_deleted);
                                    MessageBar.make(activity.getBinding().root, message, 3000).show();
                                }
                            } else if (state.equals("LOCK_ENTRANCE_STATUS_ENABLE")) {
                                message = activity.getString(LockStrings.lib_passcode_lock_label_set_passcode_successfully);
                                MessageBar.make(activity.getBinding().root, message, 3000).show();
                            }
                        } else if (state.equals("LOCK_ENTRANCE_STATUS_RESET")) {
                            message = activity.getString(LockStrings.lib_passcode_lock_label_passcode_updated);
                            MessageBar.make(activity.getBinding().root, message, 3000).show();
                        }
                    }
                }
                return;
            }
        }
    }
}
