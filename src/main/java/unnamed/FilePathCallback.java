package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;

import com.velveza.aidata.plus.BaseActivity;
import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.backup.file.picker.FilePathManagerActivity;

/**
 * The file backup path manager's callbacks (the screen also names it PathCallbacks): the folder
 * picker's result (RESULT_OK: the chosen folders changed, so they are loaded anew), a row's tap
 * outside selection mode (LocalPathAdapter asks to delete that row through [activity]) and a
 * changed selection (the selection toolbar with the count and the delete bar while in selection
 * mode, the plain toolbar otherwise).
 */
public final class FilePathCallback implements ActivityResultCallback {
    public final FilePathManagerActivity activity;

    public FilePathCallback(FilePathManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        if (((ActivityResult) result).getResultCode() == -1) {
            BaseActivity.showLoading(this.activity);
            this.activity.getViewModel().loadPaths();
        }
    }

    public final void onSelectionChanged() {
        showSelection(this.activity, this.activity.adapter, this.activity.binding);
    }

    /** The path managers' selection bar (also the photo backup's, MediaFolderCallback). */
    public static void showSelection(Context context, LocalPathAdapter adapter, PathManagerBinding binding) {
        if (adapter == null || binding == null) {
            return;
        }
        boolean selecting = adapter.selectionMode;
        int count = adapter.selectedItems.size();
        ((Toolbar) binding.toolbar).setVisibility(selecting ? View.GONE : View.VISIBLE);
        ((Toolbar) binding.selectionToolbar).setVisibility(selecting ? View.VISIBLE : View.GONE);
        ((Toolbar) binding.selectionToolbar).setTitle(context.getString(R.string.msg_select_count, String.valueOf(count)));
        ((BottomConfirmBinding) binding.bottomBar).container.setVisibility(selecting ? View.VISIBLE : View.GONE);
        TextView confirm = ((BottomConfirmBinding) binding.bottomBar).confirmButton;
        confirm.setEnabled(count > 0);
        confirm.setTextColor(context.getColor(count > 0 ? R.color.bottomConfirmEnableTextColor : R.color.bottomConfirmDisableTextColor));
    }
}
