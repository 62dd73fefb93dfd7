/*
 * Cases of MediaBackupSettingsHandler waiting for their host classes to come into the build; each
 * goes back into MediaBackupSettingsHandler's switch when its host comes in. Moved verbatim; not
 * built (stays out). Cases 0, 4 and 7 are back. What the rest wait on:
 * - 1, 2, 5, 6 (the answer to the run-in-background choice): the screen's showOptionDialog and its
 *   MediaBackupActionCallback (nowhere in the tree), and startBackup (a run started from the screen
 *   in the chosen mode); no first-commit code gives their form, and nothing in the build asks the
 *   choice (the written screen has no run-in-background control).
 * - 3 (the phone's item count): the screen's itemCountText and the count that feeds it; nothing in
 *   the tree counts the phone's media for this screen.
 * - default (a login to the settings' NAS): loginWithInfo, the first commit's remote-path picker on
 *   that NAS (RemotePathPickerActivity, nowhere); the written chooseBackupRemotePath stands in.
 */
package unnamed;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.backup.media.MediaBackupSettingsActivity;
import com.velveza.libraryasustorlogin.login.database.NasInfoEntity;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

/**
 * One callback type shared by several call sites; caseIndex picks the behaviour, so each index
 * must stay paired with the argument type its case casts obj to.
 */
final class MediaBackupSettingsHandlerPendingCases implements Function1 {
    public final int caseIndex;
    public final MediaBackupSettingsActivity activity;

    public MediaBackupSettingsHandlerPendingCases(MediaBackupSettingsActivity mediaBackupSettingsActivity, int index) {
        this.caseIndex = index;
        this.activity = mediaBackupSettingsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitValue unit = UnitValue.INSTANCE;
        MediaBackupSettingsActivity mediaBackupSettingsActivity = this.activity;
        // Cases 0 to 3 take Boolean, Integer, Integer and Integer; cases 4 to 7 and the default
        // take Boolean, Integer, Integer, ActionResult and ActionResult.
        switch (this.caseIndex) {
            case 1:
                Integer it = (Integer) obj;
                int companion = MediaBackupSettingsActivity.Companion;
                // Choice 0 starts the backup directly; any other value turns background mode off
                // and asks again through the option dialog.
                if (it.intValue() == 0) {
                    mediaBackupSettingsActivity.startBackup();
                } else {
                    mediaBackupSettingsActivity.viewModel().setRunInBackground(false);
                    mediaBackupSettingsActivity.updateView();
                    mediaBackupSettingsActivity.showOptionDialog(new MediaBackupActionCallback(mediaBackupSettingsActivity, 2), new MediaBackupActionCallback(mediaBackupSettingsActivity, 3));
                }
                return unit;
            case 2:
                Integer it2 = (Integer) obj;
                int companion2 = MediaBackupSettingsActivity.Companion;
                if (it2.intValue() == 0) {
                    mediaBackupSettingsActivity.viewModel().setRunInBackground(true);
                    mediaBackupSettingsActivity.updateView();
                    // The background flag is stored and the view refreshed before the backup
                    // starts, so the run sees the chosen mode.
                    mediaBackupSettingsActivity.startBackup();
                } else {
                    mediaBackupSettingsActivity.viewModel().setRunInBackground(false);
                    mediaBackupSettingsActivity.updateView();
                }
                return unit;
            case 3:
                Integer it3 = (Integer) obj;
                int companion3 = MediaBackupSettingsActivity.Companion;
                mediaBackupSettingsActivity.hideLoading();
                MediaBackupSettingsBinding mediaBackupSettingsBinding4 = mediaBackupSettingsActivity.binding;
                if (mediaBackupSettingsBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                mediaBackupSettingsBinding4.itemCountText.setText(mediaBackupSettingsActivity.getString(R.string.media_backup_label_there_are_n_item_in_your_mobile_device, it3.toString()));
                return unit;
            default:
                int skipInherit = 0;
                switch (this.caseIndex) {
                    case 5:
                        Integer it4 = (Integer) obj;
                        int companion5 = MediaBackupSettingsActivity.Companion;
                        // This mapping is the reverse of cases 2 and 6: here choice 0 sets
                        // background mode without starting, and the other choice starts in
                        // foreground.
                        if (it4.intValue() == 0) {
                            mediaBackupSettingsActivity.viewModel().setRunInBackground(true);
                            mediaBackupSettingsActivity.updateView();
                        } else {
                            mediaBackupSettingsActivity.viewModel().setRunInBackground(false);
                            mediaBackupSettingsActivity.updateView();
                            mediaBackupSettingsActivity.startBackup();
                        }
                        return unit;
                    case 6:
                        Integer it5 = (Integer) obj;
                        int companion6 = MediaBackupSettingsActivity.Companion;
                        if (it5.intValue() == 0) {
                            mediaBackupSettingsActivity.viewModel().setRunInBackground(true);
                            mediaBackupSettingsActivity.updateView();
                            mediaBackupSettingsActivity.startBackup();
                        } else {
                            mediaBackupSettingsActivity.viewModel().setRunInBackground(false);
                            mediaBackupSettingsActivity.updateView();
                        }
                        return unit;
                    default:
                        ActionResult it7 = (ActionResult) obj;
                        int companion8 = MediaBackupSettingsActivity.Companion;
                        mediaBackupSettingsActivity.hideLoading();
                        if (it7 instanceof ActionSuccess) {
                            // The success payload is taken to be a NasLoginInfoEntity; a different
                            // type throws ClassCastException here.
                            mediaBackupSettingsActivity.loginWithInfo((NasLoginInfoEntity) ((ActionSuccess) it7).data);
                        } else {
                            if (!(it7 instanceof ErrorResult2)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            DialogUtils.showInfoDialog(mediaBackupSettingsActivity, mediaBackupSettingsActivity.getString(R.string.title_information), mediaBackupSettingsActivity.getString(R.string.error_unable_to_obtain_file_or_folder_list_please_try_again), mediaBackupSettingsActivity.getString(R.string.action_ok), new DialogClickListener2(13));
                        }
                        return unit;
                }
        }
    }
}
