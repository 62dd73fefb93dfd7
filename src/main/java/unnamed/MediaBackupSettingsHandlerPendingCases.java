/*
 * Cases of MediaBackupSettingsHandler waiting for their host classes to come into the build; each
 * goes back into MediaBackupSettingsHandler's switch when its host comes in. Moved verbatim; not
 * built (stays out). Cases 0, 3 (the item count), 4, 5 (the run-in-background answer on confirm), 7
 * and the default (the login for the NAS folder picker) are back. What the rest wait on:
 * - 1 (a second run-in-background question): MediaBackupActionCallback, nowhere in the tree, whose
 *   kinds 2 and 3 no first-commit code gives.
 * - 2, 6 (the same choice answered the other way round: yes starts, no stays): the screen asks the
 *   choice once, on confirm, and case 5 answers it; nothing else in the screen asks it.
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
            default:
                int skipInherit = 0;
                switch (this.caseIndex) {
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
                }
        }
        return unit;
    }
}
