/*
 * A single check-change listener serves several switches on the media backup settings screen, and
 * kind, fixed at construction, picks which setting a toggle writes. Kinds 0, 3 and the default
 * branch store the wifi-only, photos-only and charging-only flags in the view model's saved
 * settings, then call updateChangesFlag. Kind 1 passes the state to setRunInBackground. Kind 2
 * turns backup on through runWithPermission, but turning it off is saved at once and hides the
 * settings content.
 */
package unnamed;

import android.widget.CompoundButton;

import com.velveza.aidata.plus.backup.media.MediaBackupSettingsActivity;

public final class BackupSettingsCheckListener implements CompoundButton.OnCheckedChangeListener {
  public final int kind;
  public final MediaBackupSettingsActivity activity;

  public BackupSettingsCheckListener(MediaBackupSettingsActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // Any kind other than 0 to 3 reaches the default branch, so it writes the charging-only flag.
    switch (this.kind) {
      case 0: {
        final int stability = MediaBackupSettingsActivity.STABILITY;
        Intrinsics.checkNotNullParameter(buttonView, "<unused var>");
        MediaBackupSettingsViewModel viewModel = this.activity.viewModel();
        viewModel.savedSettings.setOnlyWhenWifi(isChecked);
        viewModel.updateChangesFlag();
        return;
      }
      case 1: {
        final int stability = MediaBackupSettingsActivity.STABILITY;
        Intrinsics.checkNotNullParameter(buttonView, "<unused var>");
        this.activity.viewModel().setRunInBackground(isChecked);
        return;
      }
      case 2: {
        final int stability = MediaBackupSettingsActivity.STABILITY;
        Intrinsics.checkNotNullParameter(buttonView, "<unused var>");
        // This branch does not set open itself when checked; that is left to the kind 4
        // SettingsActivityAction handed to runWithPermission.
        if (isChecked) {
           this.activity.runWithPermission(new SettingsActivityAction(this.activity, 4));
        } else {
           MediaBackupSettingsViewModel viewModel = this.activity.viewModel();
           viewModel.savedSettings.setOpen(false);
           viewModel.updateChangesFlag();
           MediaBackupSettingsBinding binding = this.activity.binding;
           if (binding != null) {
              // 8 is View.GONE, so the settings block is hidden and takes no layout space.
              binding.settingsContent.setVisibility(8);
           } else {
              // binding is null until the activity assigns it, so a switch-off before then raises
              // an uninitialized-property error and saves nothing further.
              Intrinsics.throwUninitializedPropertyAccessException("mBinding");
              throw null;
           }
        }

        return;
      }
      case 3: {
        final int stability = MediaBackupSettingsActivity.STABILITY;
        Intrinsics.checkNotNullParameter(buttonView, "<unused var>");
        MediaBackupSettingsViewModel viewModel = this.activity.viewModel();
        viewModel.savedSettings.setOnlyPhotos(isChecked);
        viewModel.updateChangesFlag();
        return;
      }
      default: {
        final int stability = MediaBackupSettingsActivity.STABILITY;
        Intrinsics.checkNotNullParameter(buttonView, "<unused var>");
        MediaBackupSettingsViewModel viewModel = this.activity.viewModel();
        viewModel.savedSettings.setOnlyWhenCharging(isChecked);
        viewModel.updateChangesFlag();
        return;
      }
    }
  }
}
