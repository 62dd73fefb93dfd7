/*
 * Holds the views of one backup card in final fields so card code can reach them without looking
 * them up again. The constructor only stores what it is given. Finding the views in the inflated
 * card is left to the caller, and nothing here checks for null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

/**
 * View binding of the task tab's backup cards (layouts item_task_file_backup_card and
 * item_task_media_backup_card); the fields take the layout ids.
 */
public final class FileBackupBinding {
    public final ConstraintLayout root;
    public final ImageView charging;
    public final TextView connectionDeviceMessage;
    public final ConstraintLayout detailLayout;
    public final ConstraintLayout errorMask;
    public final TextView errorMessage;
    public final TextView failedCount;
    /**
     * A ConstraintLayout Group shows or hides all the views it references together, so setting the
     * visibility of failedGroup or settingsGroup changes every view in that group.
     */
    public final Group failedGroup;
    public final ConstraintLayout failedLayout;
    public final ImageView icon;
    public final ProgressBar progress;
    public final Group settingsGroup;
    public final ConstraintLayout settingsLayout;
    public final ImageView status;
    public final TextView statusMessage;
    public final ImageView wifi;

    /**
     * Arguments are assigned in field order. Several neighbours share a type (root, detailLayout
     * and errorMask are all ConstraintLayouts), so passing them in the wrong order still compiles
     * but binds the wrong view.
     */
    public FileBackupBinding(ConstraintLayout root, ImageView charging, TextView connectionDeviceMessage, ConstraintLayout detailLayout, ConstraintLayout errorMask, TextView errorMessage, TextView failedCount, Group failedGroup, ConstraintLayout failedLayout, ImageView icon, ProgressBar progress, Group settingsGroup, ConstraintLayout settingsLayout, ImageView status, TextView statusMessage, ImageView wifi) {
        this.root = root;
        this.charging = charging;
        this.connectionDeviceMessage = connectionDeviceMessage;
        this.detailLayout = detailLayout;
        this.errorMask = errorMask;
        this.errorMessage = errorMessage;
        this.failedCount = failedCount;
        this.failedGroup = failedGroup;
        this.failedLayout = failedLayout;
        this.icon = icon;
        this.progress = progress;
        this.settingsGroup = settingsGroup;
        this.settingsLayout = settingsLayout;
        this.status = status;
        this.statusMessage = statusMessage;
        this.wifi = wifi;
    }
}
