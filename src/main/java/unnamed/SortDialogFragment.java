package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.velveza.aidata.plus.R;

/**
 * The file lists' "sort by" dialog: name, type, size or modified time, ascending or descending.
 * The choice is kept as the lists' sort type (SettingsHolder; 0-3 ascending, 4-7 descending, as
 * ShareFolderListing sends them) and handed to the listener, which reloads its list.
 */
public class SortDialogFragment extends DialogFragment {
    /** Told the sort type chosen. */
    public interface OnSortSelectedListener {
        void onSortSelected(int sortOption);
    }

    // Labels in sort type order: 0 name, 1 type, 2 size, 3 time ascending; 4-7 descending.
    private static final int[] LABELS = {
            R.string.sort_name_ascending, R.string.sort_type_ascending, R.string.sort_size_ascending,
            R.string.sort_time_ascending, R.string.sort_name_descending, R.string.sort_type_descending,
            R.string.sort_size_descending, R.string.sort_time_descending};

    public OnSortSelectedListener onSortSelectedListener;

    public void setOnSortSelectedListener(OnSortSelectedListener listener) {
        this.onSortSelectedListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        CharSequence[] items = new CharSequence[LABELS.length];
        for (int i = 0; i < LABELS.length; i++) {
            items[i] = getString(LABELS[i]);
        }
        int current = SettingsHolder.Companion.getInstance(context).getSortType();
        return new AlertDialog.Builder(context)
                .setTitle(R.string.title_sort_by)
                .setSingleChoiceItems(items, current, (dialog, which) -> {
                    SettingsHolder.Companion.getInstance(context).setSortType(which);
                    if (onSortSelectedListener != null) {
                        onSortSelectedListener.onSortSelected(which);
                    }
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}
