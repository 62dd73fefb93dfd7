/*
 * Menu-item click listener that turns a menu item click into a click on the held Button.
 */
package unnamed;

import android.view.MenuItem;
import android.widget.Button;

import com.google.android.material.button.MaterialButtonGroup;

public final class ButtonClickForwarder implements MenuItem.OnMenuItemClickListener {
    public final Button button;

    public ButtonClickForwarder(Button button) {
        this.button = button;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int i = MaterialButtonGroup.r0;
        // performClick runs the button's own click handling; returning true marks the menu click
        // as consumed.
        this.button.performClick();
        return true;
    }
}
