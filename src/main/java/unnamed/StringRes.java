/*
 * Static copies of R.string ids for the passcode lock, confirmation, wake-on-LAN and login
 * screens. Each field only holds the generated id, so the wording and its translations live in the
 * string resources, not here.
 */
package unnamed;

import com.velveza.aidata.plus.R;

/**
 * String resource ids that the code names through this class (the lock-delay labels, the OK
 * button).
 */
public final class StringRes {
    /**
     * The four lock-delay choices, ordered from immediate up to several minutes.
     */
    public static final int lib_passcode_lock_label_immediately = R.string.lib_passcode_lock_label_immediately;
    public static final int lib_passcode_lock_label_after_seconds = R.string.lib_passcode_lock_label_after_seconds;
    public static final int lib_passcode_lock_label_after_one_minute = R.string.lib_passcode_lock_label_after_one_minute;
    public static final int lib_passcode_lock_label_after_minutes = R.string.lib_passcode_lock_label_after_minutes;
    public static final int ok = R.string.ok;
    public static final int confirmation = R.string.confirmation;
    public static final int wake_on_lan = R.string.wake_on_lan;
    /**
     * Login texts: a minimum-length label and two messages, one about keeping the old password and
     * one about going back to the login view.
     */
    public static final int lib_velveza_login_label_min_length = R.string.lib_velveza_login_label_min_length;
    public static final int lib_velveza_login_msg_keep_old_password = R.string.lib_velveza_login_msg_keep_old_password;
    public static final int lib_velveza_login_msg_go_back_to_login_view = R.string.lib_velveza_login_msg_go_back_to_login_view;

    /**
     * Holds constants only; the private constructor blocks instances.
     */
    private StringRes() {
    }
    /**
     * These sit after the constructor but are static constants loaded with the rest: the passcode
     * prompt, the wrong-passcode error, and the biometric unlock and cancel labels.
     */
    public static final int lib_passcode_lock_label_enter_your_passcode = R.string.lib_passcode_lock_label_enter_your_passcode;
    public static final int lib_passcode_lock_error_passcode_incorrect_message = R.string.lib_passcode_lock_error_passcode_incorrect_message;
    public static final int lib_passcode_lock_label_biometric_unlock = R.string.lib_passcode_lock_label_biometric_unlock;
    public static final int lib_passcode_lock_label_biometric_cancel = R.string.lib_passcode_lock_label_biometric_cancel;
}
