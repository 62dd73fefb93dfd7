package unnamed;

import android.view.MenuItem;

/** Gets the taps on a local file's popup menu (LocalFileFragment.showFileMenu) and the screens' toolbars. */
public interface MenuClickListener {
    boolean onMenuItemClick(MenuItem item);
}
