/*
 * Cases of CheckedChangeHandler waiting for their host classes to come into the build; each goes
 * back into CheckedChangeHandler's switch when its host comes in. Moved verbatim; not built (stays
 * out). Kind 1: FilePathManagerActivity; 2: MediaFolderManagerActivity (exists nowhere yet);
 * (4, VideoDecodeSettingsDialog, is back in CheckedChangeHandler.)
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.backup.file.picker.FilePathManagerActivity;
import com.velveza.aidata.plus.backup.media.picker.MediaFolderManagerActivity;
import com.velveza.libraryasustorlogin.share.ShareDatabaseHelper;
import com.velveza.libraryasustorlogin.ui.kt.ServerManagerActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.chip.Chip;

final class CheckedChangeHandlerPendingCases implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    CheckedChangeHandlerPendingCases(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int hidden = 8;
        Object target = this.target;
        switch (this.kind) {
            case 2:
                MediaFolderManagerActivity mediaFolderManagerActivity = (MediaFolderManagerActivity) target;
                int i2 = MediaFolderManagerActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                ManagerBinding managerBinding2 = mediaFolderManagerActivity.binding;
                if (managerBinding2 != null) {
                    ((TextView) managerBinding2.messageView).setVisibility(z ? 0 : hidden);
                    StaticRegistryHolder.enabled = z;
                    String string2 = mediaFolderManagerActivity.getString(R.string.msg_applying);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    mediaFolderManagerActivity.showMessage(string2);
                    mediaFolderManagerActivity.getViewModel().refresh();
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
        }
    }
}
