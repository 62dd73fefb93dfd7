package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.backup.file.FileBackupSettingsActivity;
import com.velveza.library.asustorfileaccess.login.LoginInformation;

import java.util.Collection;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

/**
 * Single callback for FileBackupSettingsActivity that dispatches on mode. Each case casts value to
 * the type that mode expects, so pairing a mode with the wrong value type throws
 * ClassCastException. Mode 1 takes the modified flag (the confirm bar shows while settings are
 * changed); mode 2 the backup switched on or off (settings stored for another NAS ask whether to
 * keep them, ConfirmDialogListener 2/3); mode 4 takes the connection check's result (FetchTask 11), mode 5
 * the answer to the run-in-background question on confirm, mode 7 the login for the NAS folder picker; the other modes
 * wait in FileBackupSettingsCallbackPendingCases.
 */
public final class FileBackupSettingsCallback implements Function1 {
   public final int mode;
   public final FileBackupSettingsActivity activity;

   public FileBackupSettingsCallback(FileBackupSettingsActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object value) {
      int mode = this.mode;
      UnitValue unit = UnitValue.INSTANCE;
      FileBackupSettingsActivity activity = this.activity;

      switch (mode) {
         case 1: {
            Boolean visible = (Boolean) value;
            // mBinding is read and null-checked before each use. Touching it before it is set
            // throws instead of returning null.
            FileBackupSettingsBinding binding = activity.mBinding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mBinding");
               throw null;
            }
            TextView confirmButton = binding.bottomBar.confirmButton;
            // && binds tighter than ||, so confirm is enabled when backup is off, or when a remote
            // path and at least one local path are both set.
            confirmButton.setEnabled(!activity.getViewModel().settings.getOpen()
                  || activity.getViewModel().settings.getRemotePath().length() > 0
                  && !((Collection) activity.getViewModel().settings.getLocalPath()).isEmpty());
            confirmButton.setTextColor(
               confirmButton.isEnabled()
                  ? activity.getColor(R.color.bottomConfirmEnableTextColor)
                  : activity.getColor(R.color.bottomConfirmDisableTextColor)
            );
            FileBackupSettingsBinding bottomBinding = activity.mBinding;
            if (bottomBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mBinding");
               throw null;
            }
            LinearLayout bottomBar = bottomBinding.bottomBar.container;
            Intrinsics.checkNotNull(visible);
            activity.setViewVisible(bottomBar, visible);
            FileBackupSettingsBinding hintBinding = activity.mBinding;
            if (hintBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mBinding");
               throw null;
            }
            // The hint shows only while backup is on and the bottom bar is hidden.
            activity.setViewVisible(hintBinding.hintView, activity.getViewModel().settings.getOpen() && !visible);
            return unit;
         }

         case 2: {
            boolean isSwitchOn = (Boolean) value;
            int companionFlag = FileBackupSettingsActivity.COMPANION_FLAG;
            FileBackupSettingsActivity owner = activity;
            if (isSwitchOn) {
               FileBackupSettingsViewModel viewModel = owner.getViewModel();
               String currentHost = AppConfig.getHostId();
               String currentPort = AppConfig.getUserName();

               // The inherit prompt is considered only if the saved settings were not already open
               // and the chosen device differs from the current login's "hostId/account".
               if (!viewModel.savedSettings.getOpen()) {
                  if (!Intrinsics.areEqual(viewModel.settings.getConnectionDevice(), (currentHost + "/") + currentPort)) {
                     FileBackupSettingsViewModel baseModel = owner.getViewModel();
                     String previousValue = SettingsHolder.Companion.getInstance(baseModel.app()).getFileBackupSettingsJson();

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
               FileBackupSettingsViewModel openModel = owner.getViewModel();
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
               FileBackupSettingsViewModel viewModel = owner.getViewModel();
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

         // Loading is hidden first, whatever the result.
         case 4: {
            ActionResult response = (ActionResult) value;
            int companionFlag = FileBackupSettingsActivity.COMPANION_FLAG;
            activity.hideLoading();
            if (response instanceof ActionSuccess) {
               String apiVersion = AppConfig.firmwareVersion();

               // Saving happens when backup is open or when the NAS firmware is newer than
               // "4.3.0.A000". Otherwise the screen just closes.
               if (activity.getViewModel().settings.getOpen() || AppUtils.isNewerVersion("4.3.0.A000", apiVersion)) {
                  activity.saveSettings();
                  return unit;
               }

               activity.finish();
               return unit;
            }

            // ActionSuccess and ErrorResult2 are the only handled results. Any other subtype throws
            // NoWhenBranchMatchedException.
            if (!(response instanceof ErrorResult2)) {
               throw new NoWhenBranchMatchedException();
            }

            ErrorMessageResolver resolver = ErrorMessageResolver.instance;
            ErrorResult2 failure = (ErrorResult2) response;
            ErrorMessageResolver.showError(activity, failure.code, failure.message);
            return unit;
         }

         // Mode 5: the answer to the run-in-background question asked on confirm (showChoiceDialog).
         // 0 runs in background without proceeding; any other value clears it and proceeds.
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

         // Mode 7: the login to the settings' NAS for its NAS folder picker.
         case 7: {
            ActionResult response = (ActionResult) value;
            int companionFlag = FileBackupSettingsActivity.COMPANION_FLAG;
            activity.hideLoading();
            if (response instanceof ActionSuccess) {
               // Success data is the login made (FetchTask 11's LoginInformation); its information
               // is the settings' NAS login the picker lists with.
               activity.onLoginInfoLoaded(((LoginInformation) ((ActionSuccess) response).data).getInformation());
               return unit;
            }

            if (!(response instanceof ErrorResult2)) {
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

         // Any other mode reads value as an index and returns a category label instead of unit
         // (the file types' chooser).
         default: {
            int index = ((Integer) value).intValue();
            int companionFlag = FileBackupSettingsActivity.COMPANION_FLAG;
            return Singleton.getCategoryLabel(activity, index);
         }
      }
   }
}
