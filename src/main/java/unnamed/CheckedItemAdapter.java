/*
 * Builds rows for a multi-choice dialog list. Each row comes from the standard array adapter, and
 * rows whose position the controller's checkedItems array marks true are also set checked on the
 * list view as they are built.
 */
package unnamed;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertController$RecycleListView;

public final class CheckedItemAdapter extends ArrayAdapter<CharSequence> {

    public final AlertDialogController dialogController;
    public final AlertController$RecycleListView listView;

    /**
     * Each item's text goes into the android.R.id.text1 view of the given row resource.
     */
    public CheckedItemAdapter(final AlertDialogController controller, ContextThemeWrapper context, int resource, CharSequence[] items, AlertController$RecycleListView listView) {
        super(context, resource, android.R.id.text1, items);
        dialogController = controller;
        this.listView = listView;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // A null checkedItems leaves every row unchecked. A false entry never unchecks a row here.
        // When the array is non-null it must cover every list position.
        if (dialogController.checkedItems != null && dialogController.checkedItems[position]) {
            listView.setItemChecked(position, true);
        }

        return view;
    }
}
