/*
 * Inflates the photo backup settings layout and holds its views: inflate builds the tree with no
 * parent and casts its root to LinearLayout, then the private constructor looks up each switch,
 * text view and the footer once by id. The bottom bar is wrapped in its own BottomConfirmBinding,
 * so its views are reached through that nested binding. getRoot returns the inflated root for the
 * caller to attach.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.velveza.aidata.plus.R;

/** View binding of activity_media_backup_settings (the photo backup's settings screen). */
public final class MediaBackupSettingsBinding {
    public final LinearLayout rootView;
    public final SwitchCompat enableSwitch;
    public final LinearLayout settingsContent;
    public final TextView remotePath;
    public final TextView localPath;
    public final TextView itemCountText;
    public final SwitchCompat onlyPhotosSwitch;
    public final SwitchCompat runInBackgroundSwitch;
    public final SwitchCompat wifiOnlySwitch;
    public final SwitchCompat chargingOnlySwitch;
    public final View footer;
    public final BottomConfirmBinding bottomBar;

    /**
     * Private, so a binding is only made through inflate with a freshly inflated root.
     */
    private MediaBackupSettingsBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.enableSwitch = rootView.findViewById(R.id.media_backup_enable_switch);
        this.settingsContent = rootView.findViewById(R.id.media_backup_settings_content);
        this.remotePath = rootView.findViewById(R.id.media_backup_remote_path);
        this.localPath = rootView.findViewById(R.id.media_backup_local_path);
        this.itemCountText = rootView.findViewById(R.id.media_backup_item_count_text);
        this.onlyPhotosSwitch = rootView.findViewById(R.id.media_backup_only_photos_switch);
        this.runInBackgroundSwitch = rootView.findViewById(R.id.media_backup_run_in_background_switch);
        this.wifiOnlySwitch = rootView.findViewById(R.id.media_backup_wifi_only_switch);
        this.chargingOnlySwitch = rootView.findViewById(R.id.media_backup_charging_only_switch);
        this.footer = rootView.findViewById(R.id.media_backup_footer);
        // The bar's view is found first and handed to bind, which builds the nested binding from
        // that subtree.
        this.bottomBar = BottomConfirmBinding.bind(rootView.findViewById(R.id.media_backup_bottom_bar));
    }

    public static MediaBackupSettingsBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_media_backup_settings, null, false);
        // A root that is not a LinearLayout makes this cast throw ClassCastException.
        return new MediaBackupSettingsBinding((LinearLayout) root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
