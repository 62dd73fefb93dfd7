/*
 * Turns a switch's new checked state into an action on one of four screens, choosing the screen by
 * kind and casting the stored target to that screen's class. Kind 3 stores a share setting behind
 * a loading dialog. Kind 4 changes the video decode setting and hides its bottom sheet. Kinds 1
 * and 2 show or hide a status line, write a static enabled flag and refresh the view model behind
 * a loading message. A target of the wrong class fails with ClassCastException, and an unknown
 * kind throws IllegalArgumentException.
 */
package unnamed;

import com.velveza.aidata.plus.backup.media.picker.MediaFolderManagerActivity;
import android.widget.TextView;
import com.velveza.aidata.plus.backup.file.picker.FilePathManagerActivity;
import android.app.Dialog;
import android.content.Context;
import android.widget.CompoundButton;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.components.browser.VideoActivity;
import com.velveza.libraryasustorlogin.share.ShareDatabaseHelper;
import com.velveza.libraryasustorlogin.ui.kt.ServerManagerActivity;

/**
 * Shared checked-change listener; kind picks which target type and branch handle the event, and
 * the target is cast to match: 1 and 2 the backup path managers' one-NAS-folder switch (file and
 * photo backup).
 */
public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    /**
     * Chooses the branch in onCheckedChanged; it is fixed at construction and must match the class
     * of target.
     */
    public final int kind;
    /**
     * Screen or dialog that the branch acts on, kept as Object and cast inside onCheckedChanged.
     */
    public final Object target;

    public CheckedChangeHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        Object target = this.target;
        switch (this.kind) {
            case 3:
                ServerManagerActivity serverManagerActivity = (ServerManagerActivity) target;
                int i3 = ServerManagerActivity.defaultState;
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                Dialog dialog = serverManagerActivity.loadingDialog;
                // A loading dialog that is already showing is reused, so quick repeated toggles do
                // not stack extra dialogs.
                if (dialog == null || !dialog.isShowing()) {
                    serverManagerActivity.loadingDialog = DialogUtils.showLoadingDialog(serverManagerActivity, serverManagerActivity.getString(R.string.LOADING));
                }
                // Stores the share setting; ServerToggleListener handles the result.
                Context applicationContext = serverManagerActivity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                // z, the new checked state, goes both to the stored setting and to the listener
                // that handles the result.
                ShareDatabaseHelper.getInstance().updateSyncSetting(applicationContext, z, new ServerToggleListener(z, serverManagerActivity));
                break;
            case 4:
                VideoDecodeSettingsDialog videoDecodeSettingsDialog = (VideoDecodeSettingsDialog) target;
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                VideoActivityHolder videoActivityHolder = videoDecodeSettingsDialog.decodeListener;
                if (videoActivityHolder != null) {
                    VideoActivity videoActivity = videoActivityHolder.activity;
                    // The setting is compared as 1 or 0, and the player restarts only on a real
                    // change. Example: a stored 0 with z true gives 1, so the player is released
                    // and played again; a stored 1 with z true changes nothing.
                    if (videoActivity.hwDecodeSetting != (z ? 1 : 0)) {
                        videoActivity.hwDecodeSetting = z ? 1 : 0;
                        videoActivity.releasePlayer();
                        videoActivity.play();
                    }
                }
                BottomSheetBehavior bottomSheetBehavior = videoDecodeSettingsDialog.behavior;
                // 5 is BottomSheetBehavior.STATE_HIDDEN, so the sheet closes after every toggle,
                // whether or not the setting changed and even when no listener is set.
                if (bottomSheetBehavior != null) {
                    bottomSheetBehavior.setState(5);
                }
                break;
            case 1:
                FilePathManagerActivity filePathManagerActivity2 = (FilePathManagerActivity) target;
                int i = FilePathManagerActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                PathManagerBinding managerBinding = filePathManagerActivity2.binding;
                if (managerBinding != null) {
                    ((TextView) managerBinding.statusText).setVisibility(z ? 0 : 8);
                    // The static flag is written before the refresh is requested, so it already
                    // holds the new state when the refresh starts.
                    FileBackupConfig.enabled = z;
                    String string = filePathManagerActivity2.getString(R.string.msg_applying);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    filePathManagerActivity2.showLoading(string);
                    filePathManagerActivity2.getViewModel().refresh();
                    break;
                } else {
                    // Without a binding the handler throws before it touches the flag or the view
                    // model.
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            // Same steps as kind 1, applied to MediaFolderStore's flag and the media folder
            // screen.
            case 2:
                MediaFolderManagerActivity mediaFolderManagerActivity = (MediaFolderManagerActivity) target;
                int i2 = MediaFolderManagerActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                PathManagerBinding managerBinding2 = mediaFolderManagerActivity.binding;
                if (managerBinding2 != null) {
                    ((TextView) managerBinding2.statusText).setVisibility(z ? 0 : 8);
                    MediaFolderStore.enabled = z;
                    String string2 = mediaFolderManagerActivity.getString(R.string.msg_applying);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    mediaFolderManagerActivity.showLoading(string2);
                    mediaFolderManagerActivity.getViewModel().refresh();
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            default:
                // Only kinds 1 to 4 are handled.
                throw new IllegalArgumentException("CheckedChangeHandler kind " + this.kind);
        }
    }
}
