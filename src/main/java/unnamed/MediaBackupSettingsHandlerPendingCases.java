/*
 * Cases of MediaBackupSettingsHandler waiting for their host classes to come into the build; each
 * goes back into MediaBackupSettingsHandler's switch when its host comes in. Moved verbatim; not
 * built (stays out). Cases 0, 3 (the item count), 4, 7 and the default (the login for the NAS folder picker) are back. What the rest wait on:
 * - 1, 2, 5, 6 (the answer to the run-in-background choice): the screen's showOptionDialog and its
 *   MediaBackupActionCallback (nowhere in the tree), and startBackup (a run started from the screen
 *   in the chosen mode); no first-commit code gives their form, and nothing in the build asks the
 *   choice (the written screen has no run-in-background control).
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
                }
        }
        return unit;
    }
}
