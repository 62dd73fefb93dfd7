/*
 * Inflates sheet_share and looks up its four views through find. find checks each view, so a
 * layout missing any of them fails at inflate time rather than on first use.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.velveza.aidata.plus.R;

/**
 * View binding of the share sheet (sheet_share): the share-link row with its section title, and
 * the list of apps to share to with its title.
 */
public final class ShareSheetBinding {
    public final LinearLayout root;
    public final TextView shareOptionsTitle;
    public final LinearLayout shareLinkLayout;
    public final TextView shareToTitle;
    public final RecyclerView list;

    private ShareSheetBinding(View root) {
        this.root = (LinearLayout) root;
        this.shareOptionsTitle = find(root, R.id.share_options_title);
        this.shareLinkLayout = find(root, R.id.share_link_layout);
        this.shareToTitle = find(root, R.id.share_to_title);
        this.list = find(root, R.id.list);
    }

    /**
     * Searches the views below root, not root itself. On a miss it throws NullPointerException
     * naming the resource, e.g. "Missing required view with ID: ...:id/list".
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    public static ShareSheetBinding inflate(LayoutInflater inflater) {
        // Built detached, with no parent; the caller attaches root.
        return new ShareSheetBinding(inflater.inflate(R.layout.sheet_share, null, false));
    }
}
