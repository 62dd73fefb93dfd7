/*
 * Presents a chooser's menu entries in a list while leaving out the entry currently selected in
 * its menu view. updateSelection records the index of that entry, and getCount and getItem use it
 * to drop one from the count and skip over that position. notifyDataSetChanged refreshes the index
 * before notifying, so count and items stay consistent.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public final class ExcludingItemAdapter extends BaseAdapter {
    public final ItemChooser chooser;

    /**
     * Index of the hidden entry within menu.items, or -1 when nothing is selected or the selected
     * entry is not found in the list.
     */
    public int selectedIndex = -1;

    public ExcludingItemAdapter(ItemChooser chooser) {
        this.chooser = chooser;
        this.updateSelection();
    }

    public final void updateSelection() {
        ActionMenuView2 menu = this.chooser.menuView;
        MenuEntry selected = menu.selected;

        if (selected != null) {
            menu.prepare();
            ArrayList arrayList = menu.items;
            int size = arrayList.size();

            for (int i = 0; i < size; i++) {
                // Compared by identity, so an equal but distinct entry does not match.
                if ((MenuEntry) arrayList.get(i) == selected) {
                    this.selectedIndex = i;
                    return;
                }
            }
        }

        this.selectedIndex = -1;
    }

    @Override // android.widget.Adapter
    public final MenuEntry getItem(int i) {
        int selected;
        ActionMenuView2 menu = this.chooser.menuView;
        menu.prepare();
        ArrayList arrayList = menu.items;
        selected = this.selectedIndex;
        // The selected entry is hidden, so later positions shift by one
        if (selected >= 0 && i >= selected) {
            i++;
        }
        // Example: with the hidden index at 2, positions 0 and 1 return items 0 and 1, and
        // position 2 returns item 3.
        return (MenuEntry) arrayList.get(i);
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        ActionMenuView2 menu = this.chooser.menuView;
        menu.prepare();
        int size = menu.items.size();
        // Example: five items with one hidden gives a count of 4.
        return this.selectedIndex < 0 ? size : size - 1;
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        return i;
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            ItemChooser chooser = this.chooser;
            // A view is inflated only when no recycled view is supplied, and the layout must
            // produce an ItemView for the cast below.
            view = chooser.inflater.inflate(chooser.itemLayoutRes, viewGroup, false);
        }

        ((ItemView) view).bind(getItem(i));
        return view;
    }

    @Override // android.widget.BaseAdapter
    public final void notifyDataSetChanged() {
        // Must run before super, so that observers who query getCount and getItem again see the
        // new index.
        this.updateSelection();
        super.notifyDataSetChanged();
    }
}
