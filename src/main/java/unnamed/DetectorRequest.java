package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The binding of the network-change screen (layout activity_status_monitor_network_change): the
 * button, explanation, image, progress, server name and title.
 */
public final class DetectorRequest {
    public final ConstraintLayout root;
    public final View button;
    public final View explain;
    public final View image;
    public final View progress;
    public final View serverName;
    public final View title;

    public DetectorRequest(ConstraintLayout root, View button, View explain, View image, View progress, View serverName, View title) {
        this.root = root;
        this.button = button;
        this.explain = explain;
        this.image = image;
        this.progress = progress;
        this.serverName = serverName;
        this.title = title;
    }
}
