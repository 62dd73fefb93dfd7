package unnamed;

import com.velveza.aidata.plus.R;

/**
 * Layout resource ids of the status monitor's network-change screen.
 */
public abstract class MonitorLayouts {
    public static final int activity_status_monitor_network_change = R.layout.activity_status_monitor_network_change;
}
