/*
 * Callbacks for a MenuBuilder's dismissal and for item selection, which returns a boolean.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuActionListener {
    public void onMenuDismissed(MenuBuilder menuBuilder);

    public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem);
}
