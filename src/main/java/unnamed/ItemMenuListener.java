package unnamed;

import android.view.View;

/** Told by a local file list when the menu area of a row is tapped outside selection mode. */
public interface ItemMenuListener {
    void onItemMenuClick(View v, Object item);
}
