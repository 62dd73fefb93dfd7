package unnamed;

import android.view.MenuItem;

/**
 * Callbacks for when a menu closes or an item is chosen.
 */
public interface MenuActionListener {
    public void onMenuDismissed(ActionMenuView2 menuBuilder);

    /**
     * The return value reports whether the selection was handled.
     */
    public boolean onMenuItemSelected(ActionMenuView2 menuBuilder, MenuItem menuItem);
}
