/*
 * Cases of FileBackupSettingsCallback waiting for their host classes to come into the build; each
 * goes back into FileBackupSettingsCallback's switch when its host comes in. Moved verbatim; not
 * built (stays out). Modes 1 and 4 are back. What the rest wait on:
 * - 0, 3, 5, 6 (answers to the inherit-previous-settings choice): the screen's proceed and
 *   showChoiceDialog and the view model's setInheritPrevious, whose form no first-commit code
 *   gives; mode 0 also FileBackupSettingsStep 3/4 (stays out).
 * - 2 (backup switched on, asking whether to keep earlier settings): ConfirmDialogListener 2/3,
 *   whose code exists nowhere (the class holds only type 4), and the answer to a storage request
 *   that the written screen does not make.
 * - 7 (a login to the settings' NAS): onLoginInfoLoaded, the first commit's remote-path picker on
 *   that NAS (RemotePathPickerActivity, nowhere), and ApiResult/ApiSuccess/ApiFailure (the tree's
 *   ActionResult/ActionSuccess/ErrorResult2 by their members).
 * - default (a category label by index): a file-type chooser the written screen does not have.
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

         case 2: {
            boolean isSwitchOn = (Boolean) value;
            int companionFlag = FileBackupSettingsActivity.COMPANION_FLAG;
            FileBackupSettingsActivity owner = activity;
            if (isSwitchOn) {
               SettingsViewModel viewModel = owner.getViewModel();
               fileUtils.getSharedInstance();
               String currentHost = AppConfig.getHost();
               fileUtils.getSharedInstance();
               String currentPort = AppConfig.getPort();

               // The inherit prompt is considered only if the saved settings were not already open
               // and the chosen device differs from the current "host/port" string. For example,
               // host "nas" and port "8000" compare as "nas/8000".
               if (!viewModel.savedSettings.getOpen()) {
                  if (!Intrinsics.areEqual(viewModel.settings.getConnectionDevice(), (currentHost + "/") + currentPort)) {
                     ViewModelBase baseModel = owner.getViewModel();
                     String previousValue = SettingsHolder.instance.forContext(baseModel.getAppContext()).getValue();

                     // The prompt needs a non-empty stored value. Returning here leaves open
                     // unchanged, so the two dialog listeners decide the outcome.
                     if (previousValue != null && previousValue.length() != 0) {
                        DialogUtils.showConfirmDialog(
                           owner,
                           owner.getString(R.string.title_confirmation),
                           false,
                           owner.getString(R.string.backup_msg_inherit_previous_settings_explain),
                           owner.getString(R.string.action_no),
                           owner.getString(R.string.action_yes),
                           new ConfirmDialogListener(owner, 2),
                           new ConfirmDialogListener(owner, 3)
                        );
                        return unit;
                     }
                  }
               }

               // With no prompt needed, backup is switched on directly and the destination section
               // is shown.
               SettingsViewModel openModel = owner.getViewModel();
               openModel.settings.setOpen(true);
               openModel.refresh();
               FileBackupSettingsBinding binding = owner.mBinding;
               if (binding != null) {
                  binding.destinationLayout.setVisibility(0);
               } else {
                  Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                  throw null;
               }
            } else {
               // Switching off also unchecks optionSwitch so the control matches the settings.
               SettingsViewModel viewModel = owner.getViewModel();
               viewModel.settings.setOpen(false);
               viewModel.refresh();
               FileBackupSettingsBinding binding = owner.mBinding;
               if (binding != null) {
                  binding.optionSwitch.setChecked(false);
                  return unit;
               }

               Intrinsics.throwUninitializedPropertyAccessException("mBinding");
               throw null;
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

         // This is the inverse of modes 3 and 6. Here 0 inherits without proceeding, and any other
         // value clears inherit-previous and proceeds.
         case 5: {
            int it = (Integer) value;
            int companionFlag = FileBackupSettingsActivity.COMPANION_FLAG;
            if (it == 0) {
               activity.getViewModel().setInheritPrevious(true);
               activity.updateViews();
            } else {
               activity.getViewModel().setInheritPrevious(false);
               activity.updateViews();
               activity.proceed();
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

         case 7: {
            ApiResult response = (ApiResult) value;
            int companionFlag = FileBackupSettingsActivity.COMPANION_FLAG;
            activity.hideLoading();
            if (response instanceof ApiSuccess) {
               // Success data must be a NasLoginInfoEntity, or the cast throws.
               activity.onLoginInfoLoaded((NasLoginInfoEntity) ((ApiSuccess) response).data);
               return unit;
            }

            if (!(response instanceof ApiFailure)) {
               throw new NoWhenBranchMatchedException();
            }

            DialogUtils.showMessageDialog(
               activity,
               activity.getString(R.string.title_information),
               activity.getString(R.string.error_unable_to_obtain_file_or_folder_list_please_try_again),
               activity.getString(R.string.action_ok),
               new ClickListener(28)
            );
            return unit;
         }

         // Any other mode reads value as an index and returns a category label instead of unit.
         default: {
            int index = ((Integer) value).intValue();
            int companionFlag = FileBackupSettingsActivity.COMPANION_FLAG;
            return Singleton.getCategoryLabel(activity, index);
         }
      }
   }
}
