/*
 * Static copies of R.string ids for the NAS status screens' titles and explanations. Each field
 * holds the generated id; the wording lives in the string resources.
 */
package unnamed;

import com.velveza.aidata.plus.R;

/**
 * String resource ids of the status screens.
 */
public abstract class Strings {
    /**
     * One title for each status: restarting, shutting down, entering sleep mode, updating, and
     * deleting a volume.
     */
    public static final int lib_monitor_nas_status_title_restarting = R.string.lib_monitor_nas_status_title_restarting;
    public static final int lib_monitor_nas_status_title_shutting_down = R.string.lib_monitor_nas_status_title_shutting_down;
    public static final int lib_monitor_nas_status_title_entering_sleep_mode = R.string.lib_monitor_nas_status_title_entering_sleep_mode;
    public static final int lib_monitor_nas_status_title_updating_adm = R.string.lib_monitor_nas_status_title_updating_adm;
    public static final int lib_monitor_nas_status_title_deleting_volume_1 = R.string.lib_monitor_nas_status_title_deleting_volume_1;
    /**
     * Explanations for waiting to log in and waiting for an update, and the log-in-later message.
     */
    public static final int lib_monitor_nas_status_msg_wait_for_login_explain = R.string.lib_monitor_nas_status_msg_wait_for_login_explain;
    public static final int lib_monitor_nas_status_msg_wait_for_update_explain = R.string.lib_monitor_nas_status_msg_wait_for_update_explain;
    public static final int lib_monitor_nas_status_msg_login_later = R.string.lib_monitor_nas_status_msg_login_later;
    /**
     * Certificate texts: an expired certificate title with its explanation, then the not-secure
     * connection error with its own explanation.
     */
    public static final int lib_monitor_nas_status_title_certificate_expired = R.string.lib_monitor_nas_status_title_certificate_expired;
    public static final int lib_monitor_nas_status_msg_certificate_expired_explain = R.string.lib_monitor_nas_status_msg_certificate_expired_explain;
    public static final int lib_monitor_error_connection_not_secure = R.string.lib_monitor_error_connection_not_secure;
    public static final int lib_monitor_nas_status_msg_certificate_not_secure_explain = R.string.lib_monitor_nas_status_msg_certificate_not_secure_explain;
}
