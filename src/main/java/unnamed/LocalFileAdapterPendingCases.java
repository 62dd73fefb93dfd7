/*
 * Switches a picker screen between list (mode 0) and the other view mode. It stores the mode, sets
 * the toolbar's mode icon, saves the choice, and changes the list's item decoration and padding.
 * Then it marks every current row as changed. Picker work happens only when modePicker is set; the
 * row pass runs either way.
 */
package unnamed;

import kotlin.Lazy;

// LocalFileAdapter.setViewMode (list/grid switch of a picker screen), moved here verbatim: nothing in
// the build calls it, and it names a picker with a grid mode (itemDecoration, mBinding.recyclerView,
// the mode menu item), FileItemDecoration and SettingsStore, which exist nowhere. It goes back into
// LocalFileAdapter when a picker with a list/grid switch comes in. Stays out of the build.
final class LocalFileAdapterPendingCases {
    public final void setViewMode(int viewMode) {
        this.viewMode = viewMode;
        BaseLocalFilePickerActivity picker = this.modePicker;
        if (picker != null) {
            Lazy decorations = picker.itemDecoration;
            LocalFileAdapter adapter = picker.fileAdapter;
            // The icon follows the picker adapter's own viewMode, not the argument: an adapter in
            // mode 1 shows the list icon.
            int iconRes = adapter != null && adapter.viewMode == 1 ? R.drawable.ic_menu_mode_list_white : R.drawable.ic_menu_mode_grid_white;
            ShareFolderRepository binding = picker.mBinding;
            // An unset mBinding throws an UninitializedPropertyAccessException before the menu or
            // the list is touched, though viewMode is already stored.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }

            Menu menu = ((Toolbar) ((ToolbarBinding) binding.toolbarLayout).toolbar).getMenu();
            if (menu != null) {
                MenuItem item = menu.findItem(R.id.mode);
                if (item != null) {
                    item.setIcon(iconRes);
                }
            }

            SettingsStore.Companion.getInstance(picker).saveViewMode(viewMode);
            // Mode 0 adds the decoration with 8dp top and bottom padding only; any other mode
            // removes it and adds 4dp at the sides. Unit 1 of applyDimension is dp: at density
            // 2.0, 8dp gives 16px and 4dp gives 8px, truncated by the int cast.
            if (viewMode == 0) {
                binding = picker.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }

                ((RecyclerView) binding.recyclerView).addItemDecoration((FileItemDecoration)decorations.getValue());
                binding = picker.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }

                ((RecyclerView) binding.recyclerView).setPadding(0, (int) TypedValue.applyDimension(1, 8.0F, picker.getResources().getDisplayMetrics()),
                        0, (int) TypedValue.applyDimension(1, 8.0F, picker.getResources().getDisplayMetrics()));
            } else {
                binding = picker.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }

                ((RecyclerView) binding.recyclerView).removeItemDecoration((FileItemDecoration)decorations.getValue());
                binding = picker.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }

                ((RecyclerView) binding.recyclerView).setPadding((int) TypedValue.applyDimension(1, 4.0F, picker.getResources().getDisplayMetrics()),
                        (int) TypedValue.applyDimension(1, 8.0F, picker.getResources().getDisplayMetrics()),
                        (int) TypedValue.applyDimension(1, 4.0F, picker.getResources().getDisplayMetrics()),
                        (int) TypedValue.applyDimension(1, 8.0F, picker.getResources().getDisplayMetrics()));
            }
        }

        int i = 0;

        // Each row gets the PAYLOAD_SELECT_MODE payload, so a payload-aware bind can tell this
        // change from a full content change.
        for(int count = this.getCurrentList().size(); i < count; ++i) {
            this.notifyItemChanged(i, "PAYLOAD_SELECT_MODE");
        }

    }

}
