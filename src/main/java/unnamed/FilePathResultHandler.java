/*
 * Handles two jobs for FilePathManagerActivity. onActivityResult reloads the activity's view model
 * after a launched activity succeeds. updateSelectionUi redraws the screen from the adapter's
 * selection state. In selection mode it hides thumbnailLayout and icon, shows the bottom confirm
 * container, swaps the thumbnail toolbar for the sizeText toolbar titled with the selected count,
 * and enables the confirm button only when at least one item is selected.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aidata.plus.BaseActivity;
import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.backup.file.picker.FilePathManagerActivity;

public final class FilePathResultHandler implements ResultHandler {
    public final FilePathManagerActivity activity;

    public FilePathResultHandler(FilePathManagerActivity filePathManagerActivity) {
        this.activity = filePathManagerActivity;
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        int i = FilePathManagerActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(activityResult, "it");
        // Result code -1 is Activity.RESULT_OK; any other code, such as a cancel, leaves the
        // screen as it is.
        if (activityResult.getResultCode() == -1) {
            FilePathManagerActivity activity = this.activity;
            // Loading is shown first so that it is visible while the view model reloads.
            BaseActivity.showLoading(activity);
            activity.getViewModel().reload();
        }
    }

    /**
     * Reads the binding again before each view access and throws an uninitialized-property
     * exception if it is still null. Call this only after the binding has been set.
     */
    public void updateSelectionUi() {
        FilePathManagerActivity filePathManagerActivity = this.activity;
        // Selection mode applies only when an adapter is present; a null adapter is treated as
        // normal mode.
        boolean z = filePathManagerActivity.adapter != null && filePathManagerActivity.adapter.selectionMode;
        ListItemBinding listItemBinding = filePathManagerActivity.binding;
        if (listItemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((ConstraintLayout) listItemBinding.thumbnailLayout).setVisibility(z ? 8 : 0);
        ListItemBinding listItemBinding2 = filePathManagerActivity.binding;
        if (listItemBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((ConstraintLayout) listItemBinding2.icon).setVisibility(z ? 8 : 0);
        ListItemBinding listItemBinding3 = filePathManagerActivity.binding;
        if (listItemBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((BottomConfirmBinding) listItemBinding3.maskGroup).container.setVisibility(z ? 0 : 8);
        if (z) {
            ListItemBinding listItemBinding4 = filePathManagerActivity.binding;
            if (listItemBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            ((Toolbar) listItemBinding4.thumbnail).setVisibility(4);
            ListItemBinding listItemBinding5 = filePathManagerActivity.binding;
            if (listItemBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            Toolbar toolbar = (Toolbar) listItemBinding5.sizeText;
            toolbar.setVisibility(0);
            ListItemBinding listItemBinding6 = filePathManagerActivity.binding;
            if (listItemBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            Toolbar toolbar2 = (Toolbar) listItemBinding6.sizeText;
            LocalPathAdapter localPathAdapter = filePathManagerActivity.adapter;
            // The title is the number of selected items, for example "3" for three. A missing
            // adapter or selection set shows "0".
            toolbar2.setTitle(String.valueOf((localPathAdapter == null || localPathAdapter.selectedItems == null) ? 0 : localPathAdapter.selectedItems.size()));
        } else {
            ListItemBinding listItemBinding7 = filePathManagerActivity.binding;
            if (listItemBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            ((Toolbar) listItemBinding7.thumbnail).setVisibility(0);
            ListItemBinding listItemBinding8 = filePathManagerActivity.binding;
            if (listItemBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            ((Toolbar) listItemBinding8.sizeText).setVisibility(4);
        }
        LocalPathAdapter localPathAdapter2 = filePathManagerActivity.adapter;
        // Confirm is enabled only for a non-empty selection, so a null adapter or selection set
        // disables it.
        boolean z2 = (localPathAdapter2 == null || localPathAdapter2.selectedItems == null) ? false : localPathAdapter2.selectedItems.size() > 0;
        ListItemBinding listItemBinding9 = filePathManagerActivity.binding;
        if (listItemBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((BottomConfirmBinding) listItemBinding9.maskGroup).confirmButton.setEnabled(z2);
        // The text color matches the enabled state, taken from the enable or disable color
        // resource.
        int color = z2 ? filePathManagerActivity.getColor(R.color.bottomConfirmEnableTextColor) : filePathManagerActivity.getColor(R.color.bottomConfirmDisableTextColor);
        ListItemBinding listItemBinding10 = filePathManagerActivity.binding;
        if (listItemBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((BottomConfirmBinding) listItemBinding10.maskGroup).confirmButton.setTextColor(color);
    }
}
