/*
 * Handles a tap on a multi-choice dialog list by reading the row's checked state back from the
 * list view, copying it into the controller's checked array when one exists, and reporting it with
 * the dialog and position to the controller's multi-choice listener.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertController$RecycleListView;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final DialogController controller;
    public final AlertController$RecycleListView listView;
    public final DialogHolder holder;

    public DialogItemClickListener(DialogController controller, AlertController$RecycleListView listView, DialogHolder holder) {
        this.controller = controller;
        this.listView = listView;
        this.holder = holder;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // The array is optional; without it only the listener hears of the change, and with it the
        // position must lie within its bounds.
        if (controller.checkedItems != null) {
            controller.checkedItems[position] = listView.isItemChecked(position);
        }
        controller.multiChoiceListener.onClick(holder.dialog, position, listView.isItemChecked(position));
    }
}
