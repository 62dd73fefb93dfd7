/*
 * Holds the views of one transfer card in final fields, all assigned by the private constructor.
 * Each public constructor passes null for the other card's count-and-layout pair. On an upload
 * card, downloadingCount and downloadingLayout are null. On a download card, uploadingCount and
 * uploadingLayout are null. Code that reads either pair must know which card it has, or check for
 * null first.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

/**
 * View binding of the task tab's upload and download cards (layouts item_task_upload_card and
 * item_task_download_card); the fields take the layout ids. The download card has the downloading
 * row, the upload card the uploading row (each constructor in the order TaskFragment passes).
 */
public final class MonitorDownloadBinding {
    /**
     * Count text with its row container. The same count/layout pairing repeats for downloading,
     * uploading and failed.
     */
    public final TextView completedCount;
    public final ConstraintLayout completedLayout;
    public final TextView destination;
    public final ConstraintLayout destinationLayout;
    /**
     * Null on an upload card, because only the download constructor supplies this pair.
     */
    public final TextView downloadingCount;
    public final ConstraintLayout downloadingLayout;
    /**
     * Null on a download card, because only the upload constructor supplies this pair.
     */
    public final TextView uploadingCount;
    public final ConstraintLayout uploadingLayout;
    public final TextView errorMessage;
    public final TextView failedCount;
    /**
     * A ConstraintLayout Group, so setting its visibility shows or hides every view it references
     * at once. The same holds for runningGroup.
     */
    public final Group failedGroup;
    public final ConstraintLayout failedLayout;
    public final TextView fileName;
    public final ImageView icon;
    public final ProgressBar indeterminateProgress;
    public final TextView nasInfo;
    public final ImageView pathArrow;
    public final ProgressBar progress;
    public final TextView progressPercent;
    public final Group runningGroup;
    public final TextView source;
    public final ConstraintLayout sourceLayout;
    public final ImageView statusButton;

    /** The download card. */
    public MonitorDownloadBinding(TextView completedCount, ConstraintLayout completedLayout, TextView destination, ConstraintLayout destinationLayout, TextView downloadingCount, ConstraintLayout downloadingLayout, TextView errorMessage, TextView failedCount, Group failedGroup, ConstraintLayout failedLayout, TextView fileName, ImageView icon, ProgressBar indeterminateProgress, TextView nasInfo, ImageView pathArrow, ProgressBar progress, TextView progressPercent, Group runningGroup, TextView source, ConstraintLayout sourceLayout, ImageView statusButton) {
        // Parameters follow alphabetical field order. The two 21-argument overloads differ only
        // from the sixth parameter on: it is a ConstraintLayout here and a TextView (failedCount)
        // in the upload constructor, and Java picks the overload by that. Several neighbouring
        // slots share a type, so swapped arguments still compile; the order must be kept.
        this(completedCount, completedLayout, destination, destinationLayout, downloadingCount, downloadingLayout, null, null, errorMessage, failedCount, failedGroup, failedLayout, fileName, icon, indeterminateProgress, nasInfo, pathArrow, progress, progressPercent, runningGroup, source, sourceLayout, statusButton);
    }

    /** The upload card. */
    public MonitorDownloadBinding(TextView completedCount, ConstraintLayout completedLayout, TextView destination, ConstraintLayout destinationLayout, TextView errorMessage, TextView failedCount, Group failedGroup, ConstraintLayout failedLayout, TextView fileName, ImageView icon, ProgressBar indeterminateProgress, TextView nasInfo, ImageView pathArrow, ProgressBar progress, TextView progressPercent, Group runningGroup, TextView source, ConstraintLayout sourceLayout, ImageView statusButton, TextView uploadingCount, ConstraintLayout uploadingLayout) {
        // The uploading pair comes last because the parameters are alphabetical. It is moved into
        // the seventh and eighth slots of the private constructor, right after the two nulls for
        // the downloading pair.
        this(completedCount, completedLayout, destination, destinationLayout, null, null, uploadingCount, uploadingLayout, errorMessage, failedCount, failedGroup, failedLayout, fileName, icon, indeterminateProgress, nasInfo, pathArrow, progress, progressPercent, runningGroup, source, sourceLayout, statusButton);
    }

    /**
     * The only place any field is assigned. Parameter order matches field declaration order, so
     * each argument lines up with the field of the same name.
     */
    private MonitorDownloadBinding(TextView completedCount, ConstraintLayout completedLayout, TextView destination, ConstraintLayout destinationLayout, TextView downloadingCount, ConstraintLayout downloadingLayout, TextView uploadingCount, ConstraintLayout uploadingLayout, TextView errorMessage, TextView failedCount, Group failedGroup, ConstraintLayout failedLayout, TextView fileName, ImageView icon, ProgressBar indeterminateProgress, TextView nasInfo, ImageView pathArrow, ProgressBar progress, TextView progressPercent, Group runningGroup, TextView source, ConstraintLayout sourceLayout, ImageView statusButton) {
        this.completedCount = completedCount;
        this.completedLayout = completedLayout;
        this.destination = destination;
        this.destinationLayout = destinationLayout;
        this.downloadingCount = downloadingCount;
        this.downloadingLayout = downloadingLayout;
        this.uploadingCount = uploadingCount;
        this.uploadingLayout = uploadingLayout;
        this.errorMessage = errorMessage;
        this.failedCount = failedCount;
        this.failedGroup = failedGroup;
        this.failedLayout = failedLayout;
        this.fileName = fileName;
        this.icon = icon;
        this.indeterminateProgress = indeterminateProgress;
        this.nasInfo = nasInfo;
        this.pathArrow = pathArrow;
        this.progress = progress;
        this.progressPercent = progressPercent;
        this.runningGroup = runningGroup;
        this.source = source;
        this.sourceLayout = sourceLayout;
        this.statusButton = statusButton;
    }
}
