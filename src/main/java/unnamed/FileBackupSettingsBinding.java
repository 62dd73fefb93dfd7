/*
 * Inflates the settings screen's layout and keeps its views in final fields. The constructor is
 * private, so inflate is the only way to get a binding: it inflates without a parent and then
 * looks up every view once, including the bottom bar's own binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.velveza.aidata.plus.R;

/** View binding of activity_file_backup_settings (the file backup's settings screen). */
public final class FileBackupSettingsBinding {
    public final LinearLayout root;
    public final SwitchCompat optionSwitch;
    public final LinearLayout destinationLayout;
    public final TextView remotePath;
    public final TextView localPath;
    public final TextView maximumSize;
    public final TextView fileTypes;
    public final SwitchCompat wifiOnlySwitch;
    public final SwitchCompat chargingOnlySwitch;
    public final View hintView;
    public final BottomConfirmBinding bottomBar;

    /**
     * These findViewById calls return null for an id the layout lacks, and that null is stored
     * without an error. No lookup here is checked the way bind checks each view.
     */
    private FileBackupSettingsBinding(LinearLayout root) {
        this.root = root;
        this.optionSwitch = root.findViewById(R.id.file_backup_option_switch);
        this.destinationLayout = root.findViewById(R.id.file_backup_destination_layout);
        this.remotePath = root.findViewById(R.id.file_backup_remote_path);
        this.localPath = root.findViewById(R.id.file_backup_local_path);
        this.maximumSize = root.findViewById(R.id.file_backup_maximum_size);
        this.fileTypes = root.findViewById(R.id.file_backup_file_types);
        this.wifiOnlySwitch = root.findViewById(R.id.file_backup_wifi_only_switch);
        this.chargingOnlySwitch = root.findViewById(R.id.file_backup_charging_only_switch);
        this.hintView = root.findViewById(R.id.file_backup_hint);
        this.bottomBar = BottomConfirmBinding.bind(root.findViewById(R.id.file_backup_bottom_bar));
    }

    public static FileBackupSettingsBinding inflate(LayoutInflater inflater) {
        // Passing a null parent with attachToRoot false leaves the root detached, so the caller
        // must attach it, for example with setContentView. The cast requires the layout's root to
        // be a LinearLayout.
        return new FileBackupSettingsBinding((LinearLayout) inflater.inflate(R.layout.activity_file_backup_settings, null, false));
    }
}
