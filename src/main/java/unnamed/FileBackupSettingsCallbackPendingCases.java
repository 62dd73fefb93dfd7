/*
 * Cases of FileBackupSettingsCallback waiting for their host classes to come into the build; each
 * goes back into FileBackupSettingsCallback's switch when its host comes in. Moved verbatim; not
 * built (stays out). Modes 1, 2, 4, 5 (the run-in-background answer on confirm), 7 (the login for the
 * NAS folder picker) and the default (a file type's label) are back. What the rest wait on:
 * - 0 (a second run-in-background question): FileBackupSettingsStep 4 (pending: SettingsActionCallback
 *   6's act, which no first-commit code gives).
 * - 3, 6 (the same choice answered the other way round: yes proceeds, no stays): the screen asks the
 *   choice once, on confirm, and mode 5 answers it; nothing else in the screen asks it.
 */
package unnamed;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.backup.file.FileBackupSettingsActivity;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

import java.util.Collection;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

/**
 * Single callback for FileBackupSettingsActivity that dispatches on mode. Each case casts value to
 * the type that mode expects, so pairing a mode with the wrong value type throws
 * ClassCastException.
 */
final class FileBackupSettingsCallbackPendingCases implements Function1 {
   public final int mode;
   public final FileBackupSettingsActivity activity;

   public FileBackupSettingsCallbackPendingCases(FileBackupSettingsActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object value) {
      int mode = this.mode;
      FileUtils fileUtils = AppConfig.fileUtils;
      UnitValue unit = UnitValue.INSTANCE;
      FileBackupSettingsActivity activity = this.activity;

      switch (mode) {
         // Choice result: index 0 proceeds as is. Any other index clears inherit-previous and
         // refreshes the views before offering the next pair of choices.
         case 0: {
            int it = (Integer) value;
            int companionFlag = FileBackupSettingsActivity.COMPANION_FLAG;
            if (it == 0) {
               activity.proceed();
            } else {
               activity.getViewModel().setInheritPrevious(false);
               activity.updateViews();
               activity.showChoiceDialog(new FileBackupSettingsStep(activity, 3), new FileBackupSettingsStep(activity, 4));
            }
            return unit;
         }

         // 0 inherits previous settings and proceeds. Any other value keeps new settings and stays
         // on the screen. Mode 6 behaves the same way.
         case 3: {
            int it = (Integer) value;
            int companionFlag = FileBackupSettingsActivity.COMPANION_FLAG;
            if (it == 0) {
               activity.getViewModel().setInheritPrevious(true);
               activity.updateViews();
               activity.proceed();
            } else {
               activity.getViewModel().setInheritPrevious(false);
               activity.updateViews();
            }

            return unit;
         }

         case 6: {
            int it = (Integer) value;
            int companionFlag = FileBackupSettingsActivity.COMPANION_FLAG;
            if (it == 0) {
               activity.getViewModel().setInheritPrevious(true);
               activity.updateViews();
               activity.proceed();
            } else {
               activity.getViewModel().setInheritPrevious(false);
               activity.updateViews();
            }

            return unit;
         }

      }
   }
}
