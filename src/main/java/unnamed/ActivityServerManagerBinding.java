package unnamed;

import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of activity_server_manager: the toolbar, the saved-server list and the row with the
 * switch that shares saved logins with the sibling apps.
 */
public final class ActivityServerManagerBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;
    public final ConstraintLayout settingsRow;
    public final SwitchCompat enableSwitch;

    public ActivityServerManagerBinding(LinearLayout root, Toolbar toolbar, RecyclerView recyclerView, ConstraintLayout settingsRow, SwitchCompat enableSwitch) {
        this.root = root;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.settingsRow = settingsRow;
        this.enableSwitch = enableSwitch;
    }
}
