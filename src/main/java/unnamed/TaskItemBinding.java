/*
 * Holds the fourteen views of one task row so an adapter can set them without looking each one up.
 * Each view is stored in a final field, so a binding never changes which view it points at.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

/**
 * The views of one task row (R.layout.item_task_monitor) that DestinationViewHolder binds and the
 * task list adapters read. Written by hand: nothing generates view bindings here.
 */
public final class TaskItemBinding {
    public final TextView destination;
    public final TextView errorMessage;
    public final ImageView icon;
    public final TextView message;
    /**
     * The adapter hides this group when either the source or the destination directory is empty.
     */
    public final Group pathGroup;
    public final ProgressBar progress;
    public final Group progressGroup;
    /**
     * Shows a negative progress as 0%, while the bar gets the raw value.
     */
    public final TextView progressPercent;
    public final ImageView reworkButton;
    public final TextView source;
    /**
     * Clicks here go to the adapter's status-button listener, and clicks elsewhere on the row
     * count as item clicks.
     */
    public final ImageView statusButton;
    public final ImageView statusIcon;
    public final TextView statusMessage;
    public final TextView subMessage;

    public TaskItemBinding(TextView destination, TextView errorMessage, ImageView icon, TextView message, Group pathGroup, ProgressBar progress, Group progressGroup, TextView progressPercent, ImageView reworkButton, TextView source, ImageView statusButton, ImageView statusIcon, TextView statusMessage, TextView subMessage) {
        this.destination = destination;
        this.errorMessage = errorMessage;
        this.icon = icon;
        this.message = message;
        this.pathGroup = pathGroup;
        this.progress = progress;
        this.progressGroup = progressGroup;
        this.progressPercent = progressPercent;
        this.reworkButton = reworkButton;
        this.source = source;
        this.statusButton = statusButton;
        this.statusIcon = statusIcon;
        this.statusMessage = statusMessage;
        this.subMessage = subMessage;
    }
}
