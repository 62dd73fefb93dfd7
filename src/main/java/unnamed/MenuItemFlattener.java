/*
 * Flattens an ActionMenuView2's items into one list that getItem indexes, expanding each submenu
 * in place between dividers and counting entries as it goes. The constructor flattens once, and
 * flattenMenu clears and rebuilds the list and counts, so it can be called again after the menu
 * changes.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;

public final class MenuItemFlattener {
    public int itemCount = 0;
    public final ArrayList items;
    public final ActionMenuView2 menu;
    public int visibleCount = 0;
    public int visibleLeafCount = 0;

    public MenuItemFlattener(ActionMenuView2 actionMenuView2) {
        this.menu = actionMenuView2;
        this.items = new ArrayList();
        flattenMenu();
    }

    public final MenuItem getItem(int i) {
        return (MenuItem) this.items.get(i);
    }

    public final void flattenMenu() {
        ArrayList arrayList = this.items;
        arrayList.clear();
        // itemCount counts leaves only: plain items and submenu children, never submenu headers or
        // dividers. visibleCount counts the visible ones, and visibleLeafCount counts only visible
        // plain top-level items. For [A, G{b,c}, D], all visible, the list is A, divider, G, b, c,
        // divider, D with counts 4, 4 and 2.
        this.itemCount = 0;
        this.visibleCount = 0;
        this.visibleLeafCount = 0;
        int i = 0;
        while (true) {
            ActionMenuView2 actionMenuView2 = this.menu;
            if (i >= actionMenuView2.itemList.size()) {
                break;
            }
            MenuItem item = actionMenuView2.getItem(i);
            if (item.hasSubMenu()) {
                if (!arrayList.isEmpty() && !(ErrorFactory.elementFromEnd(1, arrayList) instanceof MenuDivider) && item.isVisible()) {
                    arrayList.add(new MenuDivider());
                }
                arrayList.add(item);
                Menu subMenu = item.getSubMenu();
                int i2 = 0;
                while (i2 < subMenu.size()) {
                    MenuItem item2 = subMenu.getItem(i2);
                    // A hidden submenu item hides its children on the menu items themselves, so
                    // they count as hidden.
                    if (!item.isVisible()) {
                        item2.setVisible(false);
                    }
                    arrayList.add(item2);
                    this.itemCount++;
                    if (item2.isVisible()) {
                        this.visibleCount++;
                    }
                    i2++;
                }
                arrayList.add(new MenuDivider());
            } else {
                arrayList.add(item);
                this.itemCount++;
                if (item.isVisible()) {
                    this.visibleCount++;
                    this.visibleLeafCount++;
                }
            }
            i++;
        }
        // Drops a divider left at the end by a trailing submenu.
        if (!arrayList.isEmpty() && ErrorFactory.elementFromEnd(1, arrayList) instanceof MenuDivider) {
            arrayList.remove(arrayList.size() - 1);
        }
    }
}
