package unnamed;

import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of activity_login_list (ActionWrapper 12): the server list screen's toolbar and its
 * list of saved logins and scanned servers.
 */
public final class LoginListBinding {
    public final LinearLayout root;
    public final Toolbar customToolbar;
    public final RecyclerView recyclerViewServerList;

    public LoginListBinding(LinearLayout root, Toolbar customToolbar, RecyclerView recyclerViewServerList) {
        this.root = root;
        this.customToolbar = customToolbar;
        this.recyclerViewServerList = recyclerViewServerList;
    }
}
