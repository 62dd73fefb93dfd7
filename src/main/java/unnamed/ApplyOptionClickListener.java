/*
 * Handles the confirming button of a copy dialog. It saves whether the prompt should appear again,
 * shows a loading dialog, then asks the fragment's view model to copy the chosen paths to the
 * destination. All inputs arrive through the constructor and never change, so each listener
 * instance serves one dialog.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.velveza.aidata.plus.R;
import com.google.android.material.checkbox.MaterialCheckBox;

import java.util.List;

public final class ApplyOptionClickListener implements DialogInterface.OnClickListener {
    public final FragmentActivity activity;
    public final ResourceHolder2 checkBoxHolder;
    public final String destination;
    public final ShareFolderBaseFragment fragment;
    public final List selectedPaths;

    public ApplyOptionClickListener(ResourceHolder2 resourceHolder2, FragmentActivity fragmentActivity, ShareFolderBaseFragment shareFolderBaseFragment, List list, String destination) {
        this.checkBoxHolder = resourceHolder2;
        this.activity = fragmentActivity;
        this.fragment = shareFolderBaseFragment;
        this.selectedPaths = list;
        this.destination = destination;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The prompt stays enabled only while the checkbox is unchecked; the cast fails if
        // secondary holds anything but a MaterialCheckBox.
        SettingsHolder.Companion.getInstance(this.activity).setPromptEnabled(!((MaterialCheckBox) this.checkBoxHolder.secondary).isChecked());
        final ShareFolderBaseFragment shareFolderBaseFragment = this.fragment;
        String message = shareFolderBaseFragment.getString(R.string.msg_applying);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        shareFolderBaseFragment.showLoadingDialog(message);
        final List list = this.selectedPaths;
        final String destination = this.destination;
        ShareFolderBaseViewModel viewModel = shareFolderBaseFragment.viewModel;
        if (viewModel != null) {
            // The loading dialog is already showing by the time the copy is requested.
            viewModel.copyFilesTo(destination, list);
        } else {
            // A view model that was never set raises Kotlin's uninitialized-property error, so the
            // throw after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
    }
}
