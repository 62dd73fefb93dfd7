/*
 * Seven drawable ids, one per status monitor icon, copied from R.drawable into plain static fields
 * so that callers can read them from one place.
 */
package unnamed;

import com.velveza.aidata.plus.R;

/**
 * Drawable resource ids of the status screens.
 */
public abstract class Drawables {
    /**
     * Each field name matches its resource name exactly, so renaming a drawable means renaming its
     * field here too.
     */
    public static final int ic_status_monitor_shut_down = R.drawable.ic_status_monitor_shut_down;
    public static final int ic_status_monitor_reboot = R.drawable.ic_status_monitor_reboot;
    public static final int ic_status_monitor_suspend = R.drawable.ic_status_monitor_suspend;
    public static final int ic_status_monitor_update = R.drawable.ic_status_monitor_update;
    public static final int ic_status_monitor_volume_rebuilding = R.drawable.ic_status_monitor_volume_rebuilding;
    public static final int ic_status_monitor_certificate_expired = R.drawable.ic_status_monitor_certificate_expired;
    public static final int ic_status_monitor_certificate_not_secure = R.drawable.ic_status_monitor_certificate_not_secure;
}
