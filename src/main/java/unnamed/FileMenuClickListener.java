package unnamed;

import android.view.View;

/**
 * A list row's menu (select area) click outside the selection mode, handed to the list's host.
 */
public interface FileMenuClickListener {
    void onMenuActionClick(View view, Object item);
}
