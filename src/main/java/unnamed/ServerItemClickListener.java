package unnamed;

import android.view.View;

/**
 * A tap on a saved server's row (the saved servers screen edits it, or toggles it in select mode).
 */
public interface ServerItemClickListener {
    void onServerItemClick(View view, Object item);
}
