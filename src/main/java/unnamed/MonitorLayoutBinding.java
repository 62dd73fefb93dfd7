/*
 * Holds the seventeen views of one monitor card in final fields, all assigned by the single
 * constructor with no null checks. failedGroup, pathGroup and runningGroup are ConstraintLayout
 * Groups, so one visibility change shows or hides every view each one references.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

/**
 * View binding of the task tab's NAS task monitor card (layout item_task_monitor_card); the
 * fields take the layout ids.
 */
public final class MonitorLayoutBinding {
    public final TextView completedCount;
    public final ConstraintLayout completedLayout;
    public final TextView destination;
    public final TextView failedCount;
    public final Group failedGroup;
    public final ConstraintLayout failedLayout;
    public final ImageView icon;
    public final TextView message;
    public final TextView ongoingCount;
    public final ConstraintLayout ongoingLayout;
    public final Group pathGroup;
    public final ProgressBar progress;
    public final TextView progressPercent;
    public final Group runningGroup;
    public final TextView source;
    public final ImageView statusButton;
    public final TextView subMessage;

    /**
     * Parameters run in alphabetical field order, from completedCount through subMessage.
     * Neighbouring slots often share a type, such as destination and failedCount or message and
     * ongoingCount, both TextView, so swapped arguments compile without error; callers must keep
     * this order.
     */
    public MonitorLayoutBinding(TextView completedCount, ConstraintLayout completedLayout, TextView destination, TextView failedCount, Group failedGroup, ConstraintLayout failedLayout, ImageView icon, TextView message, TextView ongoingCount, ConstraintLayout ongoingLayout, Group pathGroup, ProgressBar progress, TextView progressPercent, Group runningGroup, TextView source, ImageView statusButton, TextView subMessage) {
        this.completedCount = completedCount;
        this.completedLayout = completedLayout;
        this.destination = destination;
        this.failedCount = failedCount;
        this.failedGroup = failedGroup;
        this.failedLayout = failedLayout;
        this.icon = icon;
        this.message = message;
        this.ongoingCount = ongoingCount;
        this.ongoingLayout = ongoingLayout;
        this.pathGroup = pathGroup;
        this.progress = progress;
        this.progressPercent = progressPercent;
        this.runningGroup = runningGroup;
        this.source = source;
        this.statusButton = statusButton;
        this.subMessage = subMessage;
    }
}
